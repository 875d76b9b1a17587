/*
 * Delayed task that tells the splash request's callback the ad has closed;
 * SplashInteractionListener schedules it after a click.
 */
package app.core;

public class SplashCloseTask extends DelayCallback {
    public final SplashInteractionListener interaction;

    public SplashCloseTask(SplashInteractionListener interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onEvent(long time) {
        if (interaction.loader.callback != null) {
            interaction.loader.callback.onAdClose();
        }
    }
}
