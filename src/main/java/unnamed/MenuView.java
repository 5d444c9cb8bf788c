package unnamed;

public interface MenuView {
    void setPresenter(MenuBuilder presenter);

    interface MenuItemView {
        /**
         * Binds the data and build-mode id this item view should display.
         */
        void bindItemData(MenuItemData itemData, int menuBuildModeId);

        /** @return the item data this view is displaying. */
        MenuItemData getItemData();

        boolean isCheckable();
    }
}
