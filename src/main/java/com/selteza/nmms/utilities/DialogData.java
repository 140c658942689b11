package com.selteza.nmms.utilities;

/**
 * Texts of a base dialog: title, message and the button's text (the dialog's default when empty).
 */
public class DialogData {
    public String title;
    public String message;
    public String buttonText;

    public DialogData() {
    }

    public DialogData(String title) {
        this.title = title;
    }

    public DialogData(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public DialogData(String title, String message, String buttonText) {
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
    }
}
