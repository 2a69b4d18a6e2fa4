/*
 * One row of the profile list: a row kind, with an optional label and value. ProfileActivity
 * builds these and fills its adapter with them.
 */
package app.core.model;

public class ProfileItem {
    public enum ItemType {Item, Section, Divider, Item_Avatar, Item_Button}

    public ItemType type;
    public String label;
    public String value;

    public ProfileItem(ItemType type, String label, String value) {
        this.type = type;
        this.label = label;
        this.value = value;
    }
}
