/*
 * Adapter that shows a tree of catalog entries (folders, bookmarks, PDF catalogs, image and video
 * galleries) in a list, reading each row from a set of parallel lists indexed by position. getView
 * inflates a row, stores its widgets in instance fields, and then calls helpers that style it by
 * depth, mode type and layout variant. Those helpers pick a remote or local icon, indent by depth,
 * animate the expand arrow and size the cell. They also wire the download, delete and share
 * actions and show a cache-status dot. Downloads and deletions go through confirmation dialogs, a
 * PdfDownloaderFragment or an AssetsManager thread. Each of these ends by calling
 * notifyDataSetChanged on the UI thread so rows are rebuilt with fresh status. ctx is cast to
 * CenterView and AppCompatActivity, so it must be an activity of both types.
 */
package it.weblink.indice;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import it.weblink.catalogs.pdfdownloader.PdfDownloadInfo;
import it.weblink.catalogs.pdfdownloader.PdfDownloaderFragment;
import it.weblink.catalogs.pdfdownloader.PdfDownloaderListener;
import it.weblink.firebase.R;
import it.weblink.utils.AssetManagerInterface;
import it.weblink.utils.AssetsManager;
import it.weblink.utils.AssetsUtils;
import it.weblink.utils.ConfirmationDialogHelper;
import it.weblink.utils.MD5Helper;
import it.weblink.utils.PDFManager;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.SharingIntents;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import menu.CenterView;

import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;
import model.gallery.ItemStatusEnum;

/**
 * Implements AssetManagerInterface so an AssetsManager can report back to it. Of its callbacks,
 * only the per-type completion refreshes the list.
 */
public class PDFListAdapter extends BaseAdapter implements AssetManagerInterface {
    
    /**
     * These widget fields always point at the row most recently built by getView. Every private
     * helper reads them instead of taking the row as a parameter, so helpers must run inside that
     * getView call.
     */
    private LinearLayout container;
    private ImageView imgCatalogo;
    private ImageView imgBackground;
    private TextView txtCatalogo;
    private ImageView imgFreccia;
    private View view;
    
    //Used to download PDF and Assets
    private ImageButton deleteCatalogButton;
    private ImageButton downloadCatalogButton;
    private ImageButton shareCatalogButton;
    private ImageButton shareCatalogButtonRight;
    private ImageButton threeDots;
    private ImageView imgstatus;
    
    //PDF Constants
    private final String ItemTypeGalleryImage= "imagegallery";
    private final String ItemTypeGalleryVideo= "videogallery";
    private final String ItemTypeCatalog= "catalog";
    
    /**
     * Keys are matched by substring against a row's uri to collect that row's gallery items. The
     * constructor replaces this default map with the caller's.
     */
    private AbstractMap<String, GalleryItem> galleries = new HashMap<String, GalleryItem>();

    private LayoutInflater inflater;
    private Context ctx;
    /**
     * Holds the adapter itself so anonymous listener classes, where this means the listener, can
     * reach it.
     */
    private PDFListAdapter adapter;

    /**
     * Parallel lists. Entry n of every list describes row n, and getCount uses testi's size, so
     * each list needs at least that many entries.
     */
    private ArrayList<String> testi;
    private ArrayList<String> tipi; //Sub-tipi for Detail Cell
    /**
     * Depth in the tree: 0 is a top-level header, and deeper rows are indented by cellIndent times
     * this value.
     */
    private ArrayList<Integer> livelli;
    /**
     * seMenu marks rows that have children; seAperto marks those currently expanded.
     */
    private ArrayList<Boolean> seMenu;
    private ArrayList<Boolean> seAperto;
    private ArrayList<String> urlImmagini;
    private ArrayList<String> modeType;
    private ArrayList<String> cFolder;
    private ArrayList<String> cPrefix;
    private ArrayList<Integer> cFolderLast;
    private ArrayList<String> uri;
    
    /**
     * Index of the last clicked row. The 999999 default matches no position in any list shorter
     * than that, so no row starts highlighted or animated.
     */
    private int cellIndexSelected = 999999;
    
    //Used in the tree view
    private int cellHeight;
    /**
     * Pixel heights used in the Base layout only; layout A uses fixed dp values in setCellHeight.
     */
    private int cellHeightTopLevel;
    private int cellHeightBookmark;
    private int cellIndent;
    
    /**
     * Mode-type values from modeType. Like the type names above, they are constant variables so
     * switch statements can use them as case labels.
     */
    private final String pdfID = "PDF";
    private final String bookmarkID = "BOOKMARK";
    private final String folderID= "FOLDER";
    
    private final String GeomagBlueColor = "#009CDF";
    private final String GeomagVeryLightYellow = "#FFFBE5";

    /**
     * Chosen once from the layout_a boolean resource; most styling branches on A versus Base.
     */
    private CustomLayout layoutType;

    private boolean isPhone;

    /**
     * Stores the caller's lists by reference, not as copies, so later edits by the caller show up
     * after notifyDataSetChanged. If ctx is null every field stays unset and getCount returns 0.
     */
    public PDFListAdapter(Context ctx, ArrayList<String> testi, ArrayList<String> tipi, ArrayList<Integer> livelli, 
        ArrayList<Boolean> seMenu, ArrayList<Boolean> seAperto, ArrayList<String> urlImmagini, ArrayList<String> modeType, 
        ArrayList<String> cFolder, ArrayList<String> cPrefix, ArrayList<Integer> cFolderLast, ArrayList<String> uri, 
        AbstractMap<String, GalleryItem> galleries) {

        if (ctx != null) {
            this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.ctx = ctx;
            this.adapter = this;
            this.testi = testi;
            this.tipi = tipi;
            this.livelli = livelli;
            this.seMenu = seMenu;
            this.seAperto = seAperto;
            this.urlImmagini = urlImmagini;
            this.modeType = modeType;
            this.cFolder = cFolder;
            this.cPrefix = cPrefix;
            this.cFolderLast = cFolderLast;
            this.uri = uri;

            this.galleries = galleries;

            isPhone = this.ctx.getResources().getBoolean(R.bool.isPhone);
      
            // Converts dp to pixels once. For example, a phone gets 76dp for normal rows, 100dp
            // for top-level rows and 50dp for bookmarks; larger devices add 10dp to each.
            cellHeight = Procedure.DPtoPX(ctx, isPhone ? 76 : 86);
            cellHeightTopLevel = Procedure.DPtoPX(ctx, isPhone ? 100 : 110);
            cellHeightBookmark = Procedure.DPtoPX(ctx, isPhone ? 50 : 60);
            // Indent step is 45dp when the isTablet resource is true and 15dp otherwise; it uses a
            // separate flag from isPhone.
            cellIndent = Procedure.DPtoPX(ctx, this.ctx.getResources().getBoolean(R.bool.isTablet) ? 45 : 15);
            layoutType = this.ctx.getResources().getBoolean(R.bool.layout_a) ? 
                CustomLayout.A : CustomLayout.Base;
        }
    }

    @Override
    public int getCount() {
        return testi == null ? 0 : testi.size();
    }

    /**
     * Row data is read from the parallel lists by position, so no item object is returned and the
     * position doubles as the id.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // This is called after cache was downloaded
    @Override
    public void taskFinished(GalleryEnum ge){
        ((CenterView)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This callback can arrive on the worker thread that downloadGallery starts for
                // AssetsManager, so the refresh is posted to the UI thread. Rebuilding every row
                // recomputes the status dots.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Item lists, video URLs and frame bitmaps are ignored here; only the completion callback
     * above triggers a redraw.
     */
    @Override
    public void taskFinished(GalleryItem[] items, GalleryEnum ge) {
        //Do Nothing
    }

    @Override
    public void updateVideos(String url) {
        //Do Nothing
    }    

    @Override
    public void updateImages(List<Bitmap> fotogrammi) {
        //Do Nothing
    }    

    /**
     * Builds row i in a fixed order: inflate and bind widgets, hide unused controls, style the
     * header and icon, then indent, arrow, height, event handlers, sharing and the cache dot.
     * Later steps may undo visibility set by earlier ones.
     */
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused. The shared widget
        // fields are repointed at this new row before any helper runs.
        this.view = inflater.inflate(R.layout.cella_catalogo_sub, parent, false);
        imgCatalogo = (ImageView) view.findViewById(R.id.icona);
        imgBackground = (ImageView) view.findViewById(R.id.imgbackground);
        txtCatalogo = (TextView) view.findViewById(R.id.nome);
        imgFreccia = (ImageView) view.findViewById(R.id.freccia);
        container = (LinearLayout) view.findViewById(R.id.pdf_cell_container);

        threeDots = (ImageButton) view.findViewById(R.id.threedots);

        imgstatus = (ImageView) view.findViewById(R.id.imgstatus);
        downloadCatalogButton = (ImageButton) view.findViewById(R.id.downloadCatalogButton);
        deleteCatalogButton = (ImageButton) view.findViewById(R.id.deleteCatalogButton);
        
        shareCatalogButton = (ImageButton) view.findViewById(R.id.shareCatalogButton);
        shareCatalogButtonRight = (ImageButton) view.findViewById(R.id.shareCatalogButtonRight);
        
        // Runs before attachEventHandlers and setSharingOptions, which can make the delete and
        // share buttons visible again for PDF and bookmark rows.
        hideControlsNotUsed(i);

        setThreeDotsMenu(i);

        // A depth-0 row is styled as a header. In layout A, deeper rows under the geomag package
        // get an orange arrow tint instead.
        if (livelli.get(i) == 0) setFirstCell();
        else if (layoutType == CustomLayout.A
          && PackageUtils.CurrentPackageIs(ctx,"geomag")) 
          imgFreccia.setColorFilter(Color.parseColor("#F5A011"));
        
        try{
          // In the Base layout, rows that are not PDFs collapse the PDF button strip to zero
          // height. A null modeType entry throws here before the layout check is reached.
          if(! modeType.get(i).equals(pdfID) && layoutType != CustomLayout.A){
              LinearLayout pdfButtonsContainer = (LinearLayout)view.findViewById(R.id.pdfButtonsContainer);
              pdfButtonsContainer.getLayoutParams().height = 0;
          }
        }catch(NullPointerException npe){
            // Recovers from a null entry by overwriting it with pdfID in the caller's list. Later
            // switches on modeType (icon, sharing) then never see null for this row.
            modeType.set(i, pdfID);
            System.out.println("MODE TYPE Error: " + testi.get(i));
        }
        
        setCellIcon(i);
        
        txtCatalogo.setText(testi.get(i));

        // Indentation, arrow and height depend on depth and selection, so they are applied after
        // the icon and text are set.
        createTreeStructure(i);
        setArrowAnimation(i); 
        setCellHeight(i);
        
        attachEventHandlers(i);

        setSharingOptions(i);
        
        // The status dot is computed last, from files on disk or the asset cache, on every
        // rebuild.
        getCacheStatus(i);
        
        return view;
    }

    /**
     * In layout A, the header text grows to 25dip on phones or 45dip otherwise. The icon becomes a
     * square of 300 raw pixels on phones, or 150dp elsewhere: at density 2.0 that is (int)(300 +
     * 0.5) = 300 pixels.
     */
    private void setFirstCell() {
      if (layoutType == CustomLayout.A) {
        if (PackageUtils.CurrentPackageIs(ctx,"geomag")) {
          view.setBackgroundColor(Color.parseColor("#E1EDF8"));
          txtCatalogo.setTextColor(Color.parseColor(GeomagBlueColor));
        }
        txtCatalogo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isPhone ? 25 : 45);
        final float scale = ctx.getResources().getDisplayMetrics().density;
        int size = (int) (isPhone ? 300 : (150 * scale) + 0.5f);
        imgCatalogo.getLayoutParams().height = size;
        imgCatalogo.getLayoutParams().width =  size;
      
        if (PackageUtils.CurrentPackageIs(ctx,"geomag")) 
          imgFreccia.setColorFilter(Color.parseColor(GeomagBlueColor));
      } else {
        // Copies the container's height as inflated from XML, because setCellHeight changes the
        // container only later in getView.
        imgCatalogo.getLayoutParams().height = container.getLayoutParams().height;
        txtCatalogo.setTypeface(null, Typeface.BOLD);
        // The single-argument setTextSize uses scaled-pixel units.
        txtCatalogo.setTextSize(22);
      }
    }

    /**
     * The overflow menu exists only in layout A. Base rows keep their inline buttons instead.
     */
    private void setThreeDotsMenu(final int i) {
      if (layoutType != CustomLayout.A) return;
      threeDots.setOnClickListener(new View.OnClickListener() {
        // Captured once when the listener is created, so the menu acts on the sub-type the row had
        // at bind time.
        final String itemType = tipi.get(i);
        @Override
        public void onClick(final View cell) {
          PopupMenu popup = new PopupMenu(ctx, cell);
          popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
              int id = item.getItemId();

              if (id == R.id.menu_download) {
                downloadItem(i, itemType);
                return true;
              } else if(id == R.id.menu_delete) {
                deleteItem(i, itemType);
                return true;
              } else if(id == R.id.menu_share) {
                shareItem(i, itemType);
                return true;
              }
              return false;
            }
          });
          popup.getMenuInflater().inflate(R.menu.menu_geomagcatalogdots, popup.getMenu());
          // Share is offered only when the sub-type equals "PDF" exactly or "catalog"; this
          // comparison is case-sensitive, unlike the action switches below.
          popup.getMenu().findItem(R.id.menu_share).setVisible(
            itemType.equals(pdfID) || itemType.equals(ItemTypeCatalog)
          );
          
          MenuItem menuItemNotToShow = null;
          ItemStatusEnum ise;
          // Asks the same helpers used for the status dot, which return the cache state.
          // setPDFCacheIcon returns null when the row has no prefix, and then neither menu item is
          // hidden.
          if (itemType.equals(pdfID) || itemType.equals(ItemTypeCatalog))
            ise = setPDFCacheIcon(i);
          else 
            ise = setGalleryCacheIcon(i, 
              itemType.equalsIgnoreCase(ItemTypeGalleryVideo) ? 
              GalleryEnum.Movie : GalleryEnum.Image
            );
          // None hides Delete and Complete hides Download. For example, a half-cached gallery
          // (Partial) shows both.
          if (ise == ItemStatusEnum.None) 
            menuItemNotToShow = popup.getMenu().findItem(R.id.menu_delete);
          else if (ise == ItemStatusEnum.Complete) 
            menuItemNotToShow = popup.getMenu().findItem(R.id.menu_download);

          if (menuItemNotToShow != null) menuItemNotToShow.setVisible(false);

          popup.show();
        }
      });
    }

    /**
     * Lowercases the sub-type to match the constants. Any other value, including "pdf", matches no
     * case and does nothing.
     */
    private void downloadItem(int i, String itemType) {
      switch (itemType.toLowerCase()) {
        case ItemTypeGalleryImage:
          downloadGallery(i, GalleryEnum.Image);
          break;
        case ItemTypeGalleryVideo:
          downloadGallery(i, GalleryEnum.Movie);
          break;
        case ItemTypeCatalog:
          openPdfDownloaderFragment(new PdfDownloadInfo(cFolder.get(i), cPrefix.get(i), testi.get(i)));
          break;
      }
    }

    private void deleteItem(int i, String itemType) {
      switch (itemType.toLowerCase()) {
        case ItemTypeGalleryImage:
          deleteGallery(i, GalleryEnum.Image);
          break;
        case ItemTypeGalleryVideo:
          deleteGallery(i, GalleryEnum.Movie);
          break;
        case ItemTypeCatalog:
          deleteCatalog(i);
          break;
      }
    }

    /**
     * Image and video galleries share the same link, while a catalog shares its own uri.
     */
    private void shareItem(int i, String itemType) {
      switch (itemType.toLowerCase()) {
        case ItemTypeGalleryImage:
        case ItemTypeGalleryVideo:
          ShareGallery(i);
          break;
        case ItemTypeCatalog:
          ShareCatalog(i);
          break;
      }
    }

    /**
     * Collects every gallery item whose key contains this row's uri, then asks for confirmation.
     * On confirm, an AssetsManager runs on a new thread with this adapter as listener, so the
     * later taskFinished triggers the refresh.
     */
    private void downloadGallery(int i, final GalleryEnum assetType) {
      final ArrayList<GalleryItem> filteredGalleryList = new ArrayList<GalleryItem>();
      for (String k : galleries.keySet()) {
        if (k.contains(uri.get(i))) {
          filteredGalleryList.add(galleries.get(k));
        }
      }
      final Dialog dialog = ConfirmationDialogHelper
        .GetDownloadConfirmationDialog(ctx, testi.get(i), filteredGalleryList, assetType);
      
      dialog.findViewById(R.id.btnDownloadCatalog).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Sizing the array to the list length lets toArray fill it in place without
          // reallocating.
          GalleryItem[] g = new GalleryItem[filteredGalleryList.size()];
          g = filteredGalleryList.toArray(g);
          AssetsManager am = new AssetsManager(g, assetType, adapter, ctx);
          new Thread(am).start();
          dialog.dismiss();
        }
      });
      
      dialog.findViewById(R.id.btnDownloadCancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
        }
      });
      
      dialog.show();
    }

    private void deleteGallery(int i, final GalleryEnum assetType) {
      // Uses the same substring match on uri as downloadGallery, so download and delete act on the
      // same set of items.
      final GalleryItem[] arrayGallery = getSelectedAssetRelativeUrls(i);

      final Dialog dialog = ConfirmationDialogHelper.GetDeleteConfirmationDialog(ctx, testi.get(i));
      dialog.findViewById(R.id.btnDownloadCatalog).setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          dialog.dismiss();
          // Deletion runs synchronously in the click handler, and the list refreshes only when
          // deleteAssets reports success.
          if (new AssetsManager(assetType)
            .deleteAssets(arrayGallery)) 
          {
            ((CenterView)ctx).runOnUiThread(new Runnable() {
              @Override
              public void run() {
                notifyDataSetChanged();
              }
            });
          }
        }
      });
      dialog.show();
    }

    // DELETE PDF
    private void deleteCatalog(int i) {
      // The folder path is filesDir + appName + "/upload/" + the row's folder. For PDF rows that
      // path is checked before the dialog opens.
      final String deleteMessage = cFolder.get(i);
      //Check Deletion
      final File fileToDelete = new File(SharedData.filesDir + SharedData.appName + "/upload/" + cFolder.get(i));
      if (modeType.get(i).equals(pdfID) && fileToDelete.exists()) {
        File[] subFiles = fileToDelete.listFiles(new PDFManager.PDFFilter(cPrefix.get(i)));
        // listFiles returns null when the path is not a readable directory; in that case the path
        // is removed as a plain file. A non-empty match in the Base layout shows the delete
        // button.
        if (subFiles == null) {
          fileToDelete.delete();
        } else if (subFiles.length != 0 && layoutType != CustomLayout.A) {
          deleteCatalogButton.setVisibility(View.VISIBLE);   
        }
      }
    
      final Dialog dialog = ConfirmationDialogHelper.GetPDFDeleteConfirmationDialog(ctx, deleteMessage);
      dialog.findViewById(R.id.btnDownloadCatalog).setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          if (fileToDelete.exists()) {
            // Only the single local file located by PdfDownloadInfo is removed. The existence
            // check above is on the folder path, not on that file.
            new File(new PdfDownloadInfo(cFolder.get(i), cPrefix.get(i), testi.get(i)).getLocalPath()).delete(); // the catalog is one file
            deleteCatalogButton.setVisibility(View.GONE);
            ((CenterView)ctx).runOnUiThread(() -> {
              notifyDataSetChanged();
            });
          }
          dialog.dismiss();
        }
      });
      
      dialog.show();
    }

    private void ShareGallery(int i) {
      // Sets the shared disattivaRefresh flag before handing off to the email intent.
      SharedData.disattivaRefresh = true;
      
      // The shared link is built from the httpHome and urlDownloadCatalogBookmark string
      // resources, not from the row's own uri.
      SharingIntents.openPdfSharingViaEmail(
        ctx,
        ctx.getString(R.string.httpHome) +
        ctx.getString(R.string.urlDownloadCatalogBookmark),
        testi.get(i)
      );
    }

    private void ShareCatalog(int i) {
      SharedData.disattivaRefresh = true;
      
      SharingIntents.openPdfSharingViaEmail(
        ctx,
        uri.get(i),
        testi.get(i)
      );
    }

    /**
     * A non-empty remote path loads a back-office image; null or "" falls back to a bundled
     * drawable chosen by mode type.
     */
    private void setCellIcon(int i) {
      if (urlImmagini.get(i) != null && !urlImmagini.get(i).equals("")) {
        setBackOfficeIcon(i);
      } else {
        setLocalIcon(i);
      }
    }

    private void setLocalIcon(int i) {
      String itemModeType = modeType.get(i);
      int iconResID;

      // getView has already replaced a null entry with pdfID, so the switch does not see null.
      // Unknown mode types fall back to resource id 0.
      switch (itemModeType) {
        case bookmarkID:
          iconResID = handleUIForBookmarks(i);
          break;
        case folderID:
          iconResID = handleUIForFolders(i);
          break;
        case pdfID:
          iconResID = handleUIForPDF(i);
          break;
        default:
          iconResID = 0;
      }
      imgCatalogo.setImageResource(iconResID);
    }

    private int handleUIForPDF(int i) {
        // The sub-type is lowercased before matching, so "ImageGallery" and "imagegallery" behave
        // alike. Unmatched sub-types leave the icon id at 0.
        String type = tipi.get(i).toLowerCase();
        int iconResID = 0;
        switch (type) {
          case "imagegallery":
            //Gallery Background
            if (livelli.get(i) != 0 && layoutType == CustomLayout.A) {
              imgBackground.setImageResource(R.drawable.bgimage);
              if (PackageUtils.CurrentPackageIs(ctx,"geomag")) {
                view.setBackgroundColor(Color.parseColor("#FEF5E6"));
              }
            }
            iconResID = AssetsUtils.GetDrawableByCurrentPackage(ctx, "img");
            break;
          case "videogallery":
            //Video Background
            if (livelli.get(i) != 0 && layoutType == CustomLayout.A) {
              imgBackground.setImageResource(R.drawable.bgvideo);
              if (PackageUtils.CurrentPackageIs(ctx,"geomag")) {
                view.setBackgroundColor(Color.parseColor("#FEF5E6"));
              }
            }
            iconResID = AssetsUtils.GetDrawableByCurrentPackage(ctx, "video");
            break;
          case "catalog":
            //PDF Background if Level > 0
            if (livelli.get(i) != 0 && layoutType == CustomLayout.A) {
              imgBackground.setImageResource(R.drawable.bgpdf);
              if (PackageUtils.CurrentPackageIs(ctx,"geomag")) {
                view.setBackgroundColor(Color.parseColor("#FEF5E6"));
              }
            }
            iconResID = AssetsUtils.GetDrawableByCurrentPackage(ctx, "index_catalogo_sub");
            break;
        }

      return iconResID;
    }
    
    /**
     * Nested folders in layout A get the folder background, with blue text and arrow under the
     * geomag package.
     */
    private int handleUIForFolders(int i) {
      if (livelli.get(i) != 0 && layoutType == CustomLayout.A) {
        imgBackground.setImageResource(R.drawable.bgfolder);
        if (PackageUtils.CurrentPackageIs(ctx, "geomag")) {
          view.setBackgroundColor(Color.parseColor(GeomagVeryLightYellow));
          txtCatalogo.setTextColor(Color.parseColor(GeomagBlueColor));
          imgFreccia.setColorFilter(Color.parseColor(GeomagBlueColor));
        }
      }
      String iconName = "index_folder";
      // Icon choice by trace: with children, "index_folder" at depth 0 or "index_folder_sub"
      // deeper. Without children in Base, "index_warning" or "index_warning_sub". Without children
      // in A, "index_folder".
      if (seMenu.get(i)) {
        iconName = livelli.get(i) == 0 ? iconName : "index_folder_sub";
      } else if (layoutType != CustomLayout.A) {
        iconName = livelli.get(i) == 0 ? "index_warning" : "index_warning_sub";
      }
      
      return AssetsUtils.GetDrawableByCurrentPackage(ctx, iconName);
    }

    /**
     * Bookmarks reuse the PDF background in layout A and always use the "index_capitolo" drawable
     * for the current package.
     */
    private int handleUIForBookmarks(int i) {
      //Bookmark Background
      if (livelli.get(i) != 0 && layoutType == CustomLayout.A) {
        imgBackground.setImageResource(R.drawable.bgpdf);
        if (PackageUtils.CurrentPackageIs(ctx,"geomag")) {
          view.setBackgroundColor(Color.parseColor(GeomagVeryLightYellow));
        }
      }
      return AssetsUtils.GetDrawableByCurrentPackage(ctx, "index_capitolo");
    }

    /**
     * Loads the row icon from httpHome plus the relative path in urlImmagini. In Base the icon is
     * fixed at 70dp high, and nested rows in layout A get the folder background.
     */
    private void setBackOfficeIcon(int i) {

      if (layoutType != CustomLayout.A) {
        imgCatalogo.getLayoutParams().height = Procedure.DPtoPX(ctx, 70);
      }

      AssetsManager am = new AssetsManager();
      String urlCompleto = ctx.getString(R.string.httpHome) + urlImmagini.get(i);
      // The cache key is the MD5 of the full URL. A bitmap already in Ion's cache under that key
      // becomes the placeholder, so the icon shows before the network load completes.
      String customCacheKey = MD5Helper.encode(urlCompleto);
      Bitmap cached = am.getIonCachedImage(customCacheKey);
      
      //Use the cached bitmap as placeholder when available
      if (cached == null) {
        // Loads asynchronously into the ImageView; on failure the placeholder stays and only the
        // exception message is printed.
        Ion.with(ctx)
           .load(urlCompleto)
           .withBitmap()
           .placeholder(R.drawable.index_folder_sub)
           .intoImageView(imgCatalogo)
           .setCallback(new FutureCallback<ImageView>() {
            @Override
            public void onCompleted(Exception e, ImageView result) {
              if (e != null) System.out.println(e.getMessage());
            }
           });
      } else {
        Ion.with(ctx)
           .load(urlCompleto)
           .withBitmap()
           .placeholder(new BitmapDrawable(null, cached))
           .intoImageView(imgCatalogo)
           .setCallback(new FutureCallback<ImageView>() {
            @Override
            public void onCompleted(Exception e, ImageView result) {
              if (e != null) System.out.println(e.getMessage());
            }
           });
      }
      
      if (livelli.get(i) != 0 && layoutType == CustomLayout.A) {
        imgBackground.setImageResource(R.drawable.bgfolder);
        if (PackageUtils.CurrentPackageIs(ctx,"geomag")) {
          view.setBackgroundColor(Color.parseColor(GeomagVeryLightYellow));
          txtCatalogo.setTextColor(Color.parseColor(GeomagBlueColor));
        }
      }
    }
    

    /**
     * Text gets a fixed 10dp left margin. The icon's left margin is cellIndent times depth: for
     * example, a depth-2 row on a phone is indented 2 × 15dp = 30dp.
     */
    private void createTreeStructure(int i) {
      LinearLayout.LayoutParams lp = null;
      
      //Set Alignment to allow Icon/Text
      lp = (LinearLayout.LayoutParams) txtCatalogo.getLayoutParams();
      lp.setMargins(Procedure.DPtoPX(ctx, 10), 0, 0, 0);
      txtCatalogo.setLayoutParams(lp);
      
      if (layoutType == CustomLayout.A) {
        lp = (LinearLayout.LayoutParams) imgCatalogo.getLayoutParams();
        lp.setMargins(cellIndent * livelli.get(i), 0, 0, 0);
        imgCatalogo.setLayoutParams(lp);
      } else {
        lp = (LinearLayout.LayoutParams) imgCatalogo.getLayoutParams();
        lp.setMargins(cellIndent * livelli.get(i), 0, 0, 0);
        imgCatalogo.setLayoutParams(lp);
      }
    }

    //If the Cell has Children, sets the Up/Down arrow and performs the Animation
    private void setArrowAnimation(int i) {
      // The clicked row animates. If it is expanded, the down arrow rotates to -180 over 200 ms
      // and ends pointing up; if collapsed, the up arrow rotates 180 and ends pointing down. Other
      // rows show a static up arrow when expanded and down when collapsed.
      if (seMenu.get(i)) {
        //Cell on which the click is made
        if (seAperto.get(i)) {
          if (cellIndexSelected == i) {
            imgFreccia.setImageResource(R.drawable.gray_arrow_down);
            ObjectAnimator anim = ObjectAnimator.ofFloat(imgFreccia, "rotation", 0, -180);
            anim.setDuration(200);
            anim.start();
          } else {
            imgFreccia.setImageResource(R.drawable.gray_arrow_up);
          }
        } else {  //Cell on which the click is made
          if (cellIndexSelected == i) {
            imgFreccia.setImageResource(R.drawable.gray_arrow_up);
            ObjectAnimator anim = ObjectAnimator.ofFloat(imgFreccia, "rotation", 0, 180);
            anim.setDuration(200);
            anim.start();
          } else {  //Selected is a cell that is not the one on which the click was made
            imgFreccia.setImageResource(R.drawable.gray_arrow_down);
          }
        }
      } else {
        // Rows without children hide the arrow but keep its space (INVISIBLE, not GONE). The
        // clicked leaf row gets a fixed highlight colour.
        imgFreccia.setVisibility(View.INVISIBLE);
        if (cellIndexSelected == i) {
          view.setBackgroundColor(Color.parseColor("#FFC6D1D8"));
        }
      }
    }

    private void setCellHeight(int i) {
      // Layout A uses 200dp for headers and 90dp for all nested rows, bookmarks included. Base
      // uses the constructor's device-dependent pixel heights.
      if (layoutType == CustomLayout.A) {
        ViewGroup.LayoutParams vl = container.getLayoutParams();
        if (livelli.get(i) == 0) {
          vl.height = Procedure.DPtoPX(ctx, 200);
        } else {
          if (modeType.get(i).equals(bookmarkID)) {
            vl.height = Procedure.DPtoPX(ctx, 90);
          } else {
            vl.height = Procedure.DPtoPX(ctx, 90);
          }
        }
      } else {
        ViewGroup.LayoutParams vl = container.getLayoutParams();
        if (livelli.get(i) == 0) {
          vl.height = cellHeightTopLevel;
        } else {
          if (modeType.get(i).equals(bookmarkID)) {
            vl.height = cellHeightBookmark;
          } else {
            vl.height = cellHeight;
          }
        }
      }
    }

    private void hideControlsNotUsed(int i) {
      // Layout A drives actions from the overflow menu, so all four inline buttons are hidden.
      // Folder and bookmark rows also lose the menu and status dot, and a null type is tolerated
      // here.
      if (layoutType == CustomLayout.A) {
        downloadCatalogButton.setVisibility(View.GONE);
        deleteCatalogButton.setVisibility(View.GONE);
        shareCatalogButton.setVisibility(View.GONE);
        shareCatalogButtonRight.setVisibility(View.GONE);
        
        String type = modeType.get(i);
        if (type != null 
            && (type.equals(folderID) || type.equals(bookmarkID))
        ) {
          threeDots.setVisibility(View.GONE);
          imgstatus.setVisibility(View.GONE);
        }
      }
    }

    private void attachEventHandlers(final int i) {
      //DELETE
      final int folderLastNumber = 
        cFolderLast.get(i) != null ? (int)cFolderLast.get(i) : 0;
      final String filesDir = SharedData.filesDir;
      final String appName = SharedData.appName;
      final String deleteMessage = cFolder.get(i);
      final String prefix = cPrefix.get(i);
      final String abstractMessage = cFolder.get(i); 
      final PdfDownloadInfo downloadInfo = new PdfDownloadInfo(
        cFolder.get(i),
        cPrefix.get(i),
        testi.get(i)
      );
      
      //Check Deletion
      if (modeType.get(i).equals(pdfID)) {
        deleteCatalogButton.setVisibility(downloadInfo.exists() ? View.VISIBLE : View.GONE);
      }
        
      deleteCatalogButton.setOnClickListener((View view) -> {
        final Dialog dialog = ConfirmationDialogHelper
          .GetPDFDeleteConfirmationDialog(ctx, deleteMessage);
        dialog.findViewById(R.id.btnDownloadCatalog).setOnClickListener((View v) -> {
          if (downloadInfo.exists()) {
            // The button is hidden and the list refreshed only if File.delete reports success. The
            // dialog is hidden either way.
            if(new File(downloadInfo.getLocalPath()).delete()) {
              deleteCatalogButton.setVisibility(View.GONE);
              ((CenterView)ctx).runOnUiThread(this::notifyDataSetChanged);
            }
          }
          dialog.hide();
        });
        dialog.show();
      });

      //DOWNLOAD
      downloadCatalogButton.setOnClickListener((View view) -> {
        openPdfDownloaderFragment(new PdfDownloadInfo(
          cFolder.get(i),
          cPrefix.get(i),
          testi.get(i)
        ));
      });
    }

    private void setSharingOptions(final int i) {
      //SHARE
      if (ctx.getResources().getBoolean(R.bool.sendPDFBookmarkByEmail)) {
        String type = modeType.get(i);
        switch (type) {
          case pdfID:
            shareCatalogButton.setVisibility(View.VISIBLE);
            shareCatalogButtonRight.setVisibility(View.GONE);
            break;
          case bookmarkID:
            shareCatalogButton.setVisibility(View.GONE);
            shareCatalogButtonRight.setVisibility(View.VISIBLE);
            break;
          case folderID:
            shareCatalogButton.setVisibility(View.GONE);
            shareCatalogButtonRight.setVisibility(View.GONE);
            break;
        }
        // Both buttons email the same row uri and title. Only their placement differs.
        shareCatalogButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View arg0) {
            SharingIntents.openPdfSharingViaEmail(ctx,
              uri.get(i),
              testi.get(i)
            );
          }
        });
        shareCatalogButtonRight.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View arg0) {
            SharingIntents.openPdfSharingViaEmail(ctx,
              uri.get(i),
              testi.get(i)
            );
          }
        });
      }
    }

    private void openPdfDownloaderFragment(PdfDownloadInfo downloadInfo) {
      // ctx must be an AppCompatActivity for the support fragment manager; a previous downloader
      // tagged "pdf_downloader" is removed first so only one is shown.
      FragmentManager fm = ((AppCompatActivity) ctx).getSupportFragmentManager();
      FragmentTransaction ft = fm.beginTransaction();
      
      Fragment prev = fm.findFragmentByTag("pdf_downloader");
      if (prev != null) { ft.remove(prev); }
      ft.addToBackStack(null);

      final PdfDownloaderFragment dn = new PdfDownloaderFragment();
      // Non-cancelable, so the dialog can't be dismissed by back or outside taps while the
      // download runs.
      dn.setCancelable(false);
      dn.show(ft, "pdf_downloader");

      // Success and error both rebuild the list on the UI thread, so the status dot and delete
      // button reflect whatever is now on disk.
      dn.download(downloadInfo, new PdfDownloaderListener() {
        @Override
        public void onDownloadCompleted() {
          ((CenterView) ctx).runOnUiThread(() -> { 
            adapter.notifyDataSetChanged(); 
          });
        }
        
        @Override
        public void onError() {
          ((CenterView  ) ctx).runOnUiThread(() -> { 
            adapter.notifyDataSetChanged(); 
          });
        }
      }, false);
    }

    /**
     * Only records the index. Callers must call notifyDataSetChanged for the arrow animation or
     * highlight to appear.
     */
    public void setCellIndexSelected(int cellIndexSelected) {
        this.cellIndexSelected = cellIndexSelected;
    }

    private void getCacheStatus(int i) {
      GalleryEnum ge;
      // Only the three gallery and catalog sub-types get a status dot; other rows keep the dot
      // from the layout.
      switch (tipi.get(i).toLowerCase()) {
        case ItemTypeGalleryImage:
          ge = GalleryEnum.Image;
          setGalleryCacheIcon(i,ge);
          break;
        case ItemTypeGalleryVideo:
          ge = GalleryEnum.Movie;
          setGalleryCacheIcon(i,ge);
          break;
        case ItemTypeCatalog:
          setPDFCacheIcon(i);
          break;
        }
    }
    
    private ItemStatusEnum setPDFCacheIcon(int i) {
      // No prefix means there is no file to look for: the dot is left unchanged and null is
      // returned instead of a status.
      if (cPrefix.get(i) == null || cPrefix.get(i).equals("")) return null;
      // the catalog is one file, where PdfDownloadInfo puts it
      boolean downloaded = new PdfDownloadInfo(cFolder.get(i), cPrefix.get(i), testi.get(i)).exists();
      setCacheIcon(AssetsUtils.GetDrawableByCurrentPackage(ctx, downloaded ? "dotfull" : "dotempty"));
      return downloaded ? ItemStatusEnum.Complete : ItemStatusEnum.None;
    }

    /**
     * Maps the cache state to a dot: None gives "dotempty", Partial gives "dothalf", and any other
     * state gives "dotfull".
     */
    private ItemStatusEnum setGalleryCacheIcon(int i,GalleryEnum ge) {
      GalleryItem[] arrayGallery = getSelectedAssetRelativeUrls(i);
      ItemStatusEnum ise = new AssetsManager(ge).assetsAreCached(arrayGallery);
      
      String drawableName = ise == ItemStatusEnum.None ? "dotempty" : 
        (ise == ItemStatusEnum.Partial ? "dothalf" : "dotfull");
      setCacheIcon(AssetsUtils.GetDrawableByCurrentPackage(ctx, drawableName));
      
      return ise;
    }

    /**
     * Returns the items whose key contains the row's uri, in the map's iteration order; the result
     * is an empty array when nothing matches.
     */
    private GalleryItem[] getSelectedAssetRelativeUrls(int i) {
      ArrayList<GalleryItem> filteredGalleryList = new ArrayList<GalleryItem>();
      for (String k : galleries.keySet()) {
        if (k.contains(uri.get(i))) {
          filteredGalleryList.add(galleries.get(k));
        }
      }
      return filteredGalleryList.toArray(new GalleryItem[filteredGalleryList.size()]);
    }

    private void setCacheIcon(final int fileIcon) {
      ((CenterView)ctx).runOnUiThread(new Runnable() {
        @Override
        public void run() {
          imgstatus.setImageResource(fileIcon);
        }
      });
    }
}
