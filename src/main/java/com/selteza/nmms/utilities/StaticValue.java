/*
 * Shared iText fonts for the attendance PDF: bold Times Roman for table headers, title and
 * subtitle, plain Times Roman for body text, and small italic for the page footer.
 */
package com.selteza.nmms.utilities;

import com.itextpdf.text.Font;

public class StaticValue {
    public static final Font tableHeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
    public static final Font normalFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL);

    public static final Font footerFont = new Font(Font.FontFamily.UNDEFINED, 7, Font.ITALIC);


    public static final Font titleFont = new Font(Font.FontFamily.TIMES_ROMAN, 22, Font.BOLD);
    public static final Font subtitleFont = new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD);
}
