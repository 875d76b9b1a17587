/*
 * Collects app settings in a fluent builder and turns them into an AppConfig: chained setters fill
 * the builder's public fields, then build() hands the builder to the constructor, which reads it
 * back through static getters.
 */
package app.core;

public class AppConfig {
    public String title = "";

    /**
     * Only the title text is copied into the new object; the other getters are read but their
     * values are not stored, so title is the one setting an AppConfig carries. A null titleText
     * replaces the empty-string default with null.
     */
    public AppConfig(AppConfigBuilder builder) {
        AppConfigBuilder.getName(builder);
        this.title = AppConfigBuilder.getTitleText(builder);
        AppConfigBuilder.getLabel(builder);
        AppConfigBuilder.getIcon(builder);
        AppConfigBuilder.getColor(builder);
    }

    public static class AppConfigBuilder {
        public String name;
        public String titleText;
        public String label;
        public String icon;
        public String color;

        public static String getName(AppConfigBuilder builder) {
            return builder.name;
        }

        public static String getTitleText(AppConfigBuilder builder) {
            return builder.titleText;
        }

        public static String getLabel(AppConfigBuilder builder) {
            return builder.label;
        }

        public static String getIcon(AppConfigBuilder builder) {
            return builder.icon;
        }

        public static String getColor(AppConfigBuilder builder) {
            return builder.color;
        }

        public AppConfigBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public AppConfigBuilder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public AppConfigBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public AppConfigBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
