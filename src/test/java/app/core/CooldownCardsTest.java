/*
 * Checks that TaskCooldownManager, which is also the FeatureCooldowns service, marks a feature
 * type as cooling down after recordRun. It also checks that the card list is built only from the
 * types that are not cooling down. Types here run from 0 to 7, and a stored run time in default
 * shared preferences decides when a cooldown ends.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.quameza.app.bean.CardItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CooldownCardsTest {
    private Context context;
    private TaskCooldownManager cooldowns;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ServiceLocator.init(context);
        cooldowns = new TaskCooldownManager();
    }

    @Test
    public void featureJustRunIsCoolingDownOthersPending() {
        assertTrue(ServiceLocator.getInstance().get(FeatureCooldowns.class) instanceof TaskCooldownManager);
        cooldowns.recordRun(1);

        assertTrue(cooldowns.isCoolingDown(1));
        assertFalse(cooldowns.isCoolingDown(0));
        assertFalse(cooldowns.isCoolingDown(5));
        // Lists all eight types except the one just run, in ascending order.
        assertEquals(Arrays.asList(0, 2, 3, 4, 5, 6, 7), cooldowns.getPendingTypes());
    }

    @Test
    public void cooldownEndsAfterThirtyMinutes() {
        // 31 minutes back is one minute past the thirty-minute window.
        long ranAt = System.currentTimeMillis() - 31 * 60 * 1000L;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("cool", ranAt).commit();
        assertFalse(cooldowns.isCoolingDown(2));
        assertTrue(cooldowns.getPendingTypes().contains(2));
    }

    @Test
    public void cardListFollowsPendingFeatures() {
        cooldowns.recordRun(0);
        cooldowns.recordRun(3);
        List<CardItem> cards = CardItem.getCardItemByTypes(cooldowns.getPendingTypes(), context);

        List<Integer> shown = new ArrayList<>();
        for (CardItem card : cards) {
            shown.add(card.getType());
        }
        // Cards keep the order of the pending types, and type 1, now first, is the boost card.
        assertEquals(Arrays.asList(1, 2, 4, 5, 6, 7), shown);
        assertEquals(context.getString(com.xtools.clean.mmmaster.lite.R.string.boost_text), cards.get(0).getTitle());
    }
}
