/*
 * Builds an A4 attendance report PDF in the shared download folder: a centred title and timestamp,
 * then a five-column table with one row per attendance record, plus a credit line and page number
 * drawn at the foot of every page. generatePdf stores the list in the static attendanceList, which
 * addAttendanceTable later reads, so the list must be set before the table is built and concurrent
 * generations share it. Steps run as writer attached, page event registered, document opened,
 * header, table, close; the result reports success with the file, or failure with empty values.
 */
package com.selteza.nmms.utilities;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.selteza.nmms.core.database.table.Attendance;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ProductListAllPDF {

    /**
     * Raw list whose elements are cast to Attendance when the table is built; a different element
     * type makes that cast throw.
     */
    public static ArrayList attendanceList = new ArrayList();
    public PdfWriter writer;

    public static void addAttendanceTable(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph();
        paragraph.setFont(StaticValue.normalFont);

        // Relative column widths 15:10:15:10:5 across the full page width; the five header cells
        // below, then five cells per record, fill rows left to right in this order.
        PdfPTable table = new PdfPTable(new float[]{15, 10, 15, 10, 5});
        table.setWidthPercentage(100);
        table.getDefaultCell().setUseAscender(true);

        PdfPCell globalCell;
        globalCell = new PdfPCell(new Phrase("Jobcard Number", StaticValue.tableHeaderFont));
        globalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        globalCell.setBackgroundColor(new GrayColor(.75f));
        globalCell.setFixedHeight(30);
        table.addCell(globalCell);

        globalCell = new PdfPCell(new Phrase("Applicant Name", StaticValue.tableHeaderFont));
        globalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        globalCell.setBackgroundColor(new GrayColor(.75f));
        globalCell.setFixedHeight(30);
        table.addCell(globalCell);

        globalCell = new PdfPCell(new Phrase("Work Code", StaticValue.tableHeaderFont));
        globalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        globalCell.setBackgroundColor(new GrayColor(.75f));
        globalCell.setFixedHeight(30);
        table.addCell(globalCell);

        globalCell = new PdfPCell(new Phrase("Muster Roll No.", StaticValue.tableHeaderFont));
        globalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        globalCell.setBackgroundColor(new GrayColor(.75f));
        globalCell.setFixedHeight(30);
        table.addCell(globalCell);

        globalCell = new PdfPCell(new Phrase("Present/Absent", StaticValue.tableHeaderFont));
        globalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        globalCell.setBackgroundColor(new GrayColor(.75f));
        globalCell.setFixedHeight(30);
        table.addCell(globalCell);

        // Each record adds exactly five cells, with the default font and a fixed 28-point height,
        // so rows stay aligned with the header.
        for (int i = 0; i < attendanceList.size(); i++) {
            Attendance attendance = (Attendance) attendanceList.get(i);

            globalCell = new PdfPCell(new Phrase(attendance.jobCardNumber));
            globalCell.setFixedHeight(28);
            table.addCell(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.applicantName));
            globalCell.setFixedHeight(28);
            table.addCell(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.workCode));
            globalCell.setFixedHeight(28);
            table.addCell(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.musterRollNumber));
            globalCell.setFixedHeight(28);
            table.addCell(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.attendance));
            globalCell.setFixedHeight(28);
            table.addCell(globalCell);
        }

        paragraph.add(table);
        document.add(paragraph);
    }

    public static void addHeader(Document document) throws DocumentException {
        Paragraph headerContainer = new Paragraph();

        // Title & sub title => Align Center
        Paragraph title = new Paragraph("Mgnrega Mobile Monitoring System", StaticValue.titleFont);

        title.setAlignment(Element.ALIGN_CENTER);
        headerContainer.add(title);

        Paragraph subTitle = new Paragraph("Attendance taken On :" + Utility.getCurrentDateTime(), StaticValue.subtitleFont);
        subTitle.setAlignment(Element.ALIGN_CENTER);
        headerContainer.add(subTitle);

        for (int i = 0; i < 2; i++) { // insert line brake space for front
            Paragraph emptyLine = new Paragraph(" ");
            headerContainer.add(emptyLine);
        }

        headerContainer.setAlignment(Element.ALIGN_CENTER);
        document.add(headerContainer);
    }

    /**
     * An empty list makes get(0) throw, which is caught and returned as failure; the file name
     * comes from the first record, e.g. work code "AB/12" and muster roll "7" give
     * "Attendance_<today>_AB-12-7.pdf", slashes replaced so they do not create subfolders.
     */
    public final PdfStatus generatePdf(ArrayList attendances) {

        attendanceList = attendances;

        File file = null;
        FileOutputStream fOut = null;
        try {
            Attendance attendance = (Attendance) attendances.get(0);
            File root = new File(Constants.downloadDirectory);
            // mkdirs creates the folder together with any missing parents.
            if (!root.exists()) {
                root.mkdirs();
            }
            //Now create the name of your PDF file that you will generate
            String fileName = "Attendance_" + Utility.getTodayDate() + "_" + attendance.workCode.replace("/", "-") + "-" + attendance.musterRollNumber + ".pdf";
            file = new File(root, fileName);
            String filePath = file.getAbsolutePath();
            Document document = new Document(PageSize.A4);
            fOut = new FileOutputStream(file);

            // Attach a PDF writer to the document
            writer = PdfWriter.getInstance(document, fOut);

            PageHeaderFooter event = new PageHeaderFooter();

            // Register the page event, chaining it with any existing one
            this.writer.setPageEvent(event);

            // Content can only be added between open and close; close finishes the last page,
            // which triggers its footer.
            document.open();

            addHeader(document);

            addAttendanceTable(document);

            document.close();
            return new PdfStatus(true, file, filePath, fileName);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed here; the partly written file is left on disk.
            if (fOut != null) try { fOut.close(); } catch (java.io.IOException ignored) { }
        }

        return new PdfStatus(false, null, "", "");
    }

    /**
     * Inner class, so it is created through a ProductListAllPDF instance; iText calls onEndPage as
     * each page is finished.
     */
    public class PageHeaderFooter extends PdfPageEventHelper {

        @Override
        public final void onEndPage(PdfWriter writer, Document document) {

            PdfContentByte cb = writer.getDirectContent();

            Phrase header = new Phrase("Designed and developed by: Example Developers", StaticValue.footerFont);
            Phrase footer = new Phrase("Page " + document.getPageNumber(), StaticValue.footerFont);

            // The page number sits 10 points below the bottom margin, right-aligned 10 points from
            // the page edge; on A4, 595 points wide, that is x=585.
            ColumnText.showTextAligned(cb, Element.ALIGN_RIGHT,
                    footer,
                    document.getPageSize().getRight() - 10,
                    document.bottom() - 10, 1);


            // x is the middle of the content area: with iText's default 36-point margins on A4,
            // (559-36)/2+36 = 297.5.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    header,
                    (document.right() - document.left()) / 2 + document.leftMargin(),
                    document.bottom() - 10, 1);
        }


    }

}
