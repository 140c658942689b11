package com.selteza.nmms.utilities;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.GrayColor;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfDocument;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEvent;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.events.PdfPageEventForwarder;
import com.selteza.nmms.core.database.table.Attendance;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ProductListAllPDF {

    public static ArrayList attendanceList = new ArrayList();
    public PdfWriter writer;

    public static void addAttendanceTable(Document document) throws DocumentException {
        Paragraph paragraph = new Paragraph();
        paragraph.c = StaticValue.normalFont;

        PdfPTable table = new PdfPTable(new float[]{15, 10, 15, 10, 5});
        table.k = 100;
        table.f.m.L = true;

        PdfPCell globalCell;
        globalCell = new PdfPCell(new Phrase("Jobcard Number", StaticValue.tableHeaderFont));
        globalCell.m.g = com.itextpdf.text.Element.ALIGN_CENTER;
        globalCell.f = new GrayColor(.75f);
        globalCell.j(30);
        table.a(globalCell);

        globalCell = new PdfPCell(new Phrase("Applicant Name", StaticValue.tableHeaderFont));
        globalCell.m.g = com.itextpdf.text.Element.ALIGN_CENTER;
        globalCell.f = new GrayColor(.75f);
        globalCell.j(30);
        table.a(globalCell);

        globalCell = new PdfPCell(new Phrase("Work Code", StaticValue.tableHeaderFont));
        globalCell.m.g = com.itextpdf.text.Element.ALIGN_CENTER;
        globalCell.f = new GrayColor(.75f);
        globalCell.j(30);
        table.a(globalCell);

        globalCell = new PdfPCell(new Phrase("Muster Roll No.", StaticValue.tableHeaderFont));
        globalCell.m.g = com.itextpdf.text.Element.ALIGN_CENTER;
        globalCell.f = new GrayColor(.75f);
        globalCell.j(30);
        table.a(globalCell);

        globalCell = new PdfPCell(new Phrase("Present/Absent", StaticValue.tableHeaderFont));
        globalCell.m.g = com.itextpdf.text.Element.ALIGN_CENTER;
        globalCell.f = new GrayColor(.75f);
        globalCell.j(30);
        table.a(globalCell);

        for (int i = 0; i < attendanceList.size(); i++) {
            Attendance attendance = (Attendance) attendanceList.get(i);

            globalCell = new PdfPCell(new Phrase(attendance.h));
            globalCell.j(28);
            table.a(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.j));
            globalCell.j(28);
            table.a(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.d));
            globalCell.j(28);
            table.a(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.e));
            globalCell.j(28);
            table.a(globalCell);

            globalCell = new PdfPCell(new Phrase(attendance.m));
            globalCell.j(28);
            table.a(globalCell);
        }

        paragraph.add(table);
        document.l(paragraph);
    }

    public static void addHeader(Document document) throws DocumentException {
        Paragraph headerContainer = new Paragraph();

        // Title & sub title => Align Center
        Paragraph title = new Paragraph("Mgnrega Mobile Monitoring System", StaticValue.titleFont);

        title.e = Element.ALIGN_CENTER;
        headerContainer.add(title);

        Paragraph subTitle = new Paragraph("Attendance taken On :" + Utility.getCurrentDateTime(), StaticValue.subtitleFont);
        subTitle.e = Element.ALIGN_CENTER;
        headerContainer.add(subTitle);

        for (int i = 0; i < 2; i++) { // insert line brake space for front
            Paragraph emptyLine = new Paragraph(" ");
            headerContainer.add(emptyLine);
        }

        headerContainer.e = Element.ALIGN_CENTER;
        document.l(headerContainer);
    }

    public final PdfStatus generatePdf(ArrayList attendances) {

        attendanceList = attendances;

        Attendance attendance = (Attendance) attendances.get(0);

        File file = null;
        try {
            File root = new File(Constants.downloadDirectory);
            if (!root.exists()) {
                root.mkdirs();
            }
            //Now create the name of your PDF file that you will generate
            String fileName = "Attendance_" + Utility.getTodayDate() + "_" + attendance.d.replace("/", "-") + "-" + attendance.e + ".pdf";
            file = new File(root, fileName);
            String filePath = file.getAbsolutePath();
            File pdfFile = new File(file.toURI());
            Document document = new Document(PageSize.b);
            FileOutputStream fOut = new FileOutputStream(pdfFile);

            // Attach a PDF writer to the document
            PdfDocument pdfDocument = new PdfDocument();
            document.b(pdfDocument);
            PdfWriter pdfWriter = new PdfWriter(pdfDocument, fOut);
            pdfDocument.i(pdfWriter);
            writer = pdfWriter;

            PageHeaderFooter event = new PageHeaderFooter();

            Font ffont = new Font(Font.FontFamily.UNDEFINED, 5, Font.ITALIC);

            // Register the page event, chaining it with any existing one
            PdfPageEvent pageEvent = this.writer.k;
            if (pageEvent == null) {
                this.writer.k = event;
            } else if (pageEvent instanceof PdfPageEventForwarder) {
                ((PdfPageEventForwarder) pageEvent).a.add(event);
            } else {
                PdfPageEventForwarder forwarder = new PdfPageEventForwarder();
                ArrayList events = forwarder.a;
                events.add(this.writer.k);
                events.add(event);
                this.writer.k = forwarder;
            }

            document.a();

            addHeader(document);

            addAttendanceTable(document);

            document.close();
            return new PdfStatus(true, file, filePath, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new PdfStatus(false, null, "", "");
    }

    public class PageHeaderFooter extends PdfPageEventHelper {

        @Override
        public final void a(PdfWriter writer, PdfDocument document) {

            PdfContentByte cb = writer.A();

            Phrase header = new Phrase("Designed and developed by: Example Developers", StaticValue.footerFont);
            Phrase footer = new Phrase("Page " + document.i, StaticValue.footerFont);

            ColumnText.p(cb, Element.ALIGN_RIGHT,
                    footer,
                    document.d.d() - 10,
                    document.d.b + document.h - 10, 1);


            ColumnText.p(cb, Element.ALIGN_CENTER,
                    header,
                    (document.d.c - document.f - (document.d.a + document.e)) / 2 + document.e,
                    document.d.b + document.h - 10, 1);
        }


    }

}
