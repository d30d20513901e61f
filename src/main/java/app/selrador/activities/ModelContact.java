package app.selrador.activities;

public class ModelContact {
    private final String contactName;
    private final String contactNumber;
    private final boolean selected;

    public ModelContact(String contactName, String contactNumber, boolean selected) {
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.selected = selected;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public boolean isSelected() {
        return selected;
    }
}
