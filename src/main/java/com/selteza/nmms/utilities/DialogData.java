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

    /**
     * A message alone: every caller passes the text to show (a server answer, an error), and the
     * dialog sets the title from its status.
     */
    public DialogData(String message) {
        this.message = message;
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
