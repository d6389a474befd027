/*
 * Turns a list of node data item models into a paged A4 PDF, saves it in the external cache and
 * hands back a content URI. createPdfData first builds render items and waits for any photos to
 * load, then walks the items in order. Each item's view is added to an off-screen page layout and
 * measured, and when the content would pass the page's usable height the page is drawn into the
 * PDF and a new one is started. The page cursor fields are shared by these steps, so createPdfData
 * resets them, and two exports run at once on the singleton would share them.
 */
package cz.elvitro.camelot.managers.pdfexport;

import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.PersistenceManager;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.NodeDataItemType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class PdfExportManager {
    private static PdfExportManager instance;
    /**
     * Page width sets the exact-width measure spec and the image width limit.
     */
    private float pageWidth = 597.60004f;
    private float pageHeight = 842.39996f;
    /**
     * Margin unit: twice this is taken from the line width, three times from the content height,
     * and once more sits under the footer.
     */
    private int offset = 20; //px
    private float footerHeight = 21;
    /**
     * Top padding given to each view added by the two-argument addViewToPage.
     */
    private int rowSpacing = 12; //px
    /**
     * Views are measured at exactly the page width and with unbounded height, so the measured
     * height shows how tall the content wants to be.
     */
    private int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(pageWidth), View.MeasureSpec.EXACTLY);
    private int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    private PrintAttributes printAttrs = new PrintAttributes.Builder().
            setColorMode(PrintAttributes.COLOR_MODE_COLOR).
            setMediaSize(PrintAttributes.MediaSize.ISO_A4).
            setMinMargins(PrintAttributes.Margins.NO_MARGINS).
            build();
    /**
     * Page cursor: index of the next page to start, the inflated page layout, the PDF page it is
     * drawn on, and the content column inside it that receives views.
     */
    private int currentPageIndex = 0;
    private View currentPageLayout = null;
    private PdfDocument.Page currentPage = null;
    private LinearLayout currentContentLayout = null;
    private boolean isDocumentMode = false;
    /**
     * Column collecting the line views of the long text being split; it is replaced on each page
     * break.
     */
    private LinearLayout currentMultilineContainer = null;

    private Context context;

    private PdfExportManager() {
        this.context = CamelotApplication.getContext();
    }

    /**
     * Created on first call and reused afterwards, so the cursor fields persist between exports.
     */
    public static PdfExportManager getInstance() {
        if (instance == null) {
            instance = new PdfExportManager();
        }

        return instance;
    }

    /**
     * Pages begin only at items with order 0, so the first item needs order 0, or currentPage is
     * still null when the first view is added. The PDF may be written after this method returns,
     * because createRenderItems calls back only once all images have loaded.
     */
    public void createPdfData(ArrayList<NodeDataItemModel> itemModels, boolean isDocumentMode, String fileName, Consumer<Uri> callback) {
        PrintedPdfDocument doc = new PrintedPdfDocument(context, printAttrs);

        // Clear the cursor left by any earlier export on the singleton.
        currentPageIndex = 0;
        currentPageLayout = null;
        currentPage = null;
        currentContentLayout = null;
        this.isDocumentMode = isDocumentMode;

        final PdfExportManager pageAdder = this;
        this.createRenderItems(itemModels, (items) -> {
            for(PdfRenderItemBase item : items) {
                // Order 0 marks the start of a new location group, which always begins on a fresh
                // page.
                if(item.getOrder() == 0) { //create new page for new location if there was previous location
                    if(currentPage != null) {
                        finishCurrentPage(doc);
                    }

                    createNewPage(doc);
                }

                // In document mode every item goes through createView, and text, URL and long text
                // items return null, so only images are drawn. Otherwise long text is split by
                // hand below.
                if(isDocumentMode || !(item instanceof LongTextPdfRenderItem)) {
                    View view = item.createView(isDocumentMode);

                    if(view != null) {
                        if(item instanceof ImagePdfRenderItem) {
                            // The image view is sized before measuring, so page overflow is judged
                            // on the scaled image.
                            this.adjustImageSize((ImageView) view.findViewById(R.id.pdf_image_view), ((ImagePdfRenderItem) item).getImage());
                        }

                        this.addViewToPage(doc, view);
                    }
                }
                else { //Long text export
                    LongTextPdfRenderItem text = (LongTextPdfRenderItem)item;
                    //Draw title
                    pageAdder.addViewToPage(doc, text.createHeaderView());

                    final TextPaint textPaint = new TextPaint();
                    textPaint.setTextSize(12);

                    // The line container is added with zero top padding before any lines; it is
                    // then remeasured as part of the content column on every appended line.
                    this.initMultilineContainer();
                    pageAdder.addViewToPage(doc, pageAdder.currentMultilineContainer, 0);

                    // Each newline starts a paragraph. String.split drops trailing empty strings,
                    // so blank lines at the end of the body are lost.
                    String[] paragraphs = text.getBody().split("\\n"); //Body text by newlines

                    for(String paragraph : paragraphs) {
                        final int textLength = paragraph.length(); //length of whole text
                        int textOffset = 0; //start offset

                        // An empty paragraph still adds a blank line view, which keeps the
                        // vertical gap.
                        if(textLength == 0) {
                            this.appendLineOfText(doc, text, paragraph);
                            continue;
                        }

                        // Each pass takes as many characters as fit in the canvas width minus both
                        // margins, measured at text size 12. For example, a canvas 600 wide leaves
                        // 560 for the line.
                        while(textOffset <= textLength-1) { //new line should not be empty line
                            final int availableWidth = currentPage.getCanvas().getWidth() - offset*2; //available line width
                            final int subtextLength = textPaint.breakText(paragraph, textOffset, textLength, true, availableWidth, null); //length of text fitting the line

                            String subText = paragraph.substring(textOffset, textOffset + subtextLength); //cut of the line
                            this.appendLineOfText(doc, text, subText);

                            textOffset += subtextLength;
                        }
                    }
                }
            }

            //Finish whole document
            this.finishCurrentPage(doc);

            //Create file
            this.saveDocumentToFile(doc, String.format("%s.pdf", TextUtils.isEmpty(fileName) ? "camelot" : fileName), callback);
        });
    }

    /**
     * Adds one line view and remeasures the whole content column. On overflow the line is moved
     * into a fresh container on a new page, so later lines continue there.
     */
    private void appendLineOfText(PrintedPdfDocument doc, LongTextPdfRenderItem text, String line) {
        final View lineOfTextView = text.createLineOfTextView(line);
        currentMultilineContainer.addView(lineOfTextView);

        currentContentLayout.measure(widthMeasureSpec, heightMeasureSpec);
        if(currentContentLayout.getMeasuredHeight() > getMaxContentHeight()) {
            currentMultilineContainer.removeView(lineOfTextView);
            this.finishCurrentPage(doc);
            this.createNewPage(doc);
            this.initMultilineContainer();
            currentMultilineContainer.addView(lineOfTextView);
            currentContentLayout.addView(currentMultilineContainer);
        }
    }

    /**
     * New vertical column filling the content width; the caller must attach it to
     * currentContentLayout before lines are measured.
     */
    private void initMultilineContainer() {
        currentMultilineContainer = new LinearLayout(this.context);

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        currentMultilineContainer.setLayoutParams(params);
        currentMultilineContainer.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Usable height is the canvas height minus the footer and three offsets, e.g. a canvas 800
     * tall gives 800 − 21 − 60 = 719. It needs a started page.
     */
    private float getMaxContentHeight() {
        return currentPage.getCanvas().getHeight() - this.footerHeight - offset*3;
    }

    /**
     * The index is post-incremented, so pages are numbered 0, 1, 2 in creation order.
     */
    private void createNewPage(PrintedPdfDocument doc) {
        this.currentPageLayout = this.createPageLayout();
        this.currentPage = doc.startPage(currentPageIndex++);
        this.currentContentLayout = currentPageLayout.findViewById(R.id.pdf_page_content_layout);
    }

    /**
     * Lays the page out at the canvas width and its own measured height, draws it and then the
     * footer onto the page canvas, and closes the page.
     */
    private void finishCurrentPage(PrintedPdfDocument doc) {
        this.currentPageLayout.measure(widthMeasureSpec, heightMeasureSpec);
        this.currentPageLayout.layout(0, 0, currentPage.getCanvas().getWidth(), this.currentPageLayout.getMeasuredHeight());
        this.currentPageLayout.draw(currentPage.getCanvas());

        this.drawFooter(currentPage.getCanvas());

        doc.finishPage(currentPage);
    }

    private void drawFooter(Canvas canvas) {
        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(li, R.layout.layout_pdf_footer, null, false);
        binding.executePendingBindings();
        View view = binding.getRoot();

        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, currentPage.getCanvas().getWidth(), view.getMeasuredHeight());

        // Moves the canvas origin so the footer's top sits one offset plus its height above the
        // bottom edge. This is the last drawing before finishPage, so the matrix is not restored.
        canvas.translate(0f, canvas.getHeight() - view.getMeasuredHeight() - offset);
        view.draw(canvas);
    }

    /**
     * Adds a view with the given top padding. If the content column then exceeds the usable
     * height, the view is moved to a fresh page, which takes it without a second height check.
     */
    private void addViewToPage(PrintedPdfDocument doc, View view, int topMargin) {
        // Padding, not a margin, gives the spacing and replaces any top padding the view had.
        view.setPadding(0, topMargin, 0, 0);
        currentContentLayout.addView(view);

        currentContentLayout.measure(widthMeasureSpec, heightMeasureSpec);
        if(currentContentLayout.getMeasuredHeight() > this.getMaxContentHeight()) {
            //move to new page
            currentContentLayout.removeView(view);
            this.finishCurrentPage(doc);
            this.createNewPage(doc);

            currentContentLayout.addView(view);
        }
    }

    private void addViewToPage(PrintedPdfDocument doc, View view) {
        this.addViewToPage(doc, view, rowSpacing);
    }

    /**
     * Writes the PDF to camelot-pdf in the external cache directory, overwriting any file with
     * that name, and passes a FileProvider content URI for it to the callback. I/O failures are
     * rethrown unchecked.
     */
    private void saveDocumentToFile(PrintedPdfDocument doc, String fileName, Consumer<Uri> callback) {
        try {
            File parentFile = new File(context.getExternalCacheDir(), "camelot-pdf");

            if(!parentFile.exists()) {
                parentFile.mkdir();
            }

            File file = new File(parentFile, fileName);
            // The authority must match a provider declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, "cz.elvitro.fileprovider", file);

            FileOutputStream stream = new FileOutputStream(file);
            doc.writeTo(stream);
            // The document is closed here, so it cannot be written again.
            doc.close();
            stream.close();

            callback.accept(uri);
        }
        catch(IOException e) {
            throw new RuntimeException("Error generating file", e);
        }
    }

    /**
     * Builds one render item per exportable model, in input order, and hands the list to
     * doCallback once every photo bitmap is set. The completion test runs in each image-load
     * callback and again after the loop, so it fires whether images arrive during or after the
     * loop. A photo model with no image value falls through to the plain text branch.
     */
    private void createRenderItems(ArrayList<NodeDataItemModel> itemModels, Consumer<ArrayList<PdfRenderItemBase>> doCallback) {
        final ArrayList<PdfRenderItemBase> renderItems = new ArrayList<>();
        final ArrayList<NodeDataItemModel> exportables = itemModels.stream().filter(m -> m.hasPdfExport()).collect(Collectors.toCollection(ArrayList::new));

        for(NodeDataItemModel model : exportables) {
            PdfRenderItemBase renderItem;
            final String caption = model.captionValue.get();
            final int order = model.getDataItem().getOrder();

            if(model.getDataItem().getType() == NodeDataItemType.Location) {
                // Location items show their text as the body and the export URL as both link
                // caption and target.
                renderItem = new UrlPdfRenderItem(order, caption, model.textValue.get(), model.exportUrl(), model.exportUrl());
                renderItems.add(renderItem);
            }
            else if(model.getDataItem().getType() == NodeDataItemType.URL) {
                renderItem = new UrlPdfRenderItem(order, caption, null, model.exportUrlCaption(), model.exportUrl());
                renderItems.add(renderItem);
            }
            else if(model.getDataItem().getType() == NodeDataItemType.LongText){
                renderItem = new LongTextPdfRenderItem(order, caption, model.exportText(null));
                renderItems.add(renderItem);
            }
            else if(model.getDataItem().getType() == NodeDataItemType.Photo && model.imageValue.get() != null) {
                // Added with a null bitmap so it keeps its place in the list while the image
                // loads.
                ImagePdfRenderItem imgRenderItem = new ImagePdfRenderItem(order, caption, null, this.isDocumentMode);
                renderItems.add(imgRenderItem);

                final PdfExportManager renderer = this;
                PersistenceManager.getInstance().loadImage(model.imageValue.get(), (bitmap) -> {
                    imgRenderItem.setImage(bitmap);

                    if(renderItems.size() == exportables.size() &&
                            renderItems.stream().filter(i -> i instanceof ImagePdfRenderItem).allMatch(i -> ((ImagePdfRenderItem)i).getImage() != null)) {

                        ArrayList<PdfRenderItemBase> fixedItems = renderer.fixLegacyOrder(renderItems);
                        doCallback.accept(fixedItems);
                    }
                });
            }
            else{
                renderItem = new TextPdfRenderItem(order, caption, model.exportText(null));
                renderItems.add(renderItem);
            }

        }

        if(renderItems.size() == exportables.size() &&
                renderItems.stream().filter(i -> i instanceof ImagePdfRenderItem).allMatch(i -> ((ImagePdfRenderItem)i).getImage() != null)) {

            ArrayList<PdfRenderItemBase> fixedItems = this.fixLegacyOrder(renderItems);
            doCallback.accept(fixedItems);
        }
    }

    /**
     * Only lists where every order is 0 are renumbered, so that just the first item starts a page.
     * For example, three items all at 0 become 0, 1, 2; an empty list passes through unchanged.
     */
    private ArrayList<PdfRenderItemBase> fixLegacyOrder(ArrayList<PdfRenderItemBase> renderItems) {
        boolean needsFix = renderItems.stream().allMatch(i -> i.getOrder() == 0);
        if(needsFix) {
            for(int i=0; i<renderItems.size(); i++) {
                renderItems.get(i).setOrder(i);
            }
        }

        return renderItems;
    }

    private View createPageLayout() {
        LayoutInflater li = (LayoutInflater) this.context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        ViewDataBinding binding = DataBindingUtil.inflate(li, R.layout.layout_pdf_page, null, false);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    /**
     * Scales the image view to fit the width and height limits without ever enlarging: the
     * multiplier is the smallest of 1 and the two ratios. For example, in normal mode a 1000×500
     * bitmap has max width 478.08 and ratio 0.478. With a usable height of 761 the height limit is
     * 304.4, ratio 0.609, so the view becomes 478×239.
     */
    private void adjustImageSize(ImageView imageView, Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        // Document mode lets an image take nearly the whole page; otherwise it is held to 80% of
        // the width and 40% of the usable height, leaving room for other rows.
        final float pageWidthRatio = isDocumentMode ? 0.95f : 0.8f;
        final float maxPageWidth = this.pageWidth * pageWidthRatio;

        final float maxPageHeight = isDocumentMode ? this.getMaxContentHeight() * 0.95f : this.getMaxContentHeight() * 0.4f;

        final float widthMultiplier = maxPageWidth/width;
        final float heightMultiplier = maxPageHeight/height;

        float multiplier = 1;
        if(heightMultiplier < multiplier) {
            multiplier = heightMultiplier;
        }
        if(widthMultiplier < multiplier) {
            multiplier = widthMultiplier;
        }

        // The cast requires the image view's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        params.width = Math.round(width * multiplier);
        params.height = Math.round(height * multiplier);

        imageView.setLayoutParams(params);
    }
}
