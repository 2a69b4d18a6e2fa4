/*
 * Shows a module's media entries as a three-column thumbnail grid with a spacer header under the
 * toolbar, an ad slot and a pull-to-refresh gesture. onCreate picks the thumbnail decode size from
 * the screen width. onViewCreated turns the module's metadata media rows into MediaItems held in
 * mediaList. onActivityCreated then wires the grid, swipe layout, ads and adapter over that same
 * list, so it depends on onViewCreated having run first. MediaGridAdapter loads each thumbnail
 * through Fresco from two candidate requests and hands the title to bindHolder. Scrolling shows or
 * hides the host activity's toolbar and allows a refresh only at the top of the grid, and a click
 * plays a video or opens the item's URL.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appyet.activity.MainActivity;
import com.appyet.activity.VideoPlayerActivity;
import com.appyet.context.ApplicationContext;
import com.appyet.metadata.MetadataModule;
import com.appyet.metadata.MetadataModuleMedia;
import com.appyet.view.MultiSwipeRefreshLayout;
import com.appyet.view.ObservableHeaderGridView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

import app.listeners.BackHandler;
import common.ui.util.DensityUtils;
import app.common.MediaState;
import app.common.PageType;
import app.model.media.MediaItem;
import app.model.media.MediaListHolder;
import app.core.util.ErrorLogger;
import app.helpers.AdManager;
import app.helpers.ModuleStore;
import app.helpers.ThemeUtils;
import app.helpers.UrlResolver;

import java.util.ArrayList;
import java.util.List;

import tr.xip.errorview.ErrorView;

public class MediaGridFragment extends Fragment implements ObservableScrollViewCallbacks, BackHandler, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Application object cast to ApplicationContext in onCreate; every later lifecycle step reads
     * settings, metadata and services through it.
     */
    public ApplicationContext appContext;
    public ErrorView errorView;
    public ObservableHeaderGridView gridView;
    /**
     * Metadata entry whose Guid matches the loaded module, or null when none matches; set in
     * onViewCreated.
     */
    public MetadataModule metadataModule;
    /**
     * Decode size shared by every thumbnail request, fixed once in onCreate and read through
     * getImageSize.
     */
    public ResizeOptions imageSize;
    public com.appyet.data.Module module;
    public MainActivity activity;
    public View headerView;
    public long moduleId;
    public ViewGroup adContainer;
    public AdManager adManager;
    /**
     * Built in onViewCreated; onActivityCreated makes mediaItems point at its items list, which is
     * also the list the adapter shows.
     */
    public MediaListHolder mediaList;
    public ArrayList<MediaItem> mediaItems;
    public MediaGridAdapter adapter;
    public MultiSwipeRefreshLayout swipeRefresh;
    /**
     * A Handler made with no looper argument binds to the creating thread's looper, so the delayed
     * refresh stop runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Stays -1 until onActivityCreated records the current orientation.
     */
    public int lastOrientation = -1;

    /**
     * These two flags are only written to and read back from the saved state; they default to
     * false and true.
     */
    public boolean pauseOnScroll = false;
    public boolean pauseOnFling = true;

    /**
     * Shown in a cell when the item has no http image URL or the image setup throws.
     */
    public static final Uri PLACEHOLDER_URI = Uri.parse("assets://html/pixel.png");

    /**
     * Resolves the theme's actionBarSize attribute to pixels; getDimensionPixelSize returns -1 if
     * the attribute is not defined.
     */
    public int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;

        int[] abSzAttr = new int[]{com.minecraft.rootbot333.R.attr.actionBarSize};
        TypedArray a = getActivity().obtainStyledAttributes(tv.data, abSzAttr);
        actionBarHeight = a.getDimensionPixelSize(0, -1);
        a.recycle();

        return actionBarHeight;
    }

    // Container Activity must implement this interface
    public interface HeadlineListener {
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Scrolling UP hides the toolbar and DOWN shows it again, and each call is made only when
        // the toolbar is not already in that state.
        if (scrollState == ScrollState.UP) {
            if (activity.isToolbarShown()) {
                activity.hideToolbar(null);
            }
        } else if (scrollState == ScrollState.DOWN) {

            if (!activity.isToolbarShown()) {
                activity.showToolbar(null);
            }
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            View view = getView();
            errorView = view.findViewById(com.minecraft.rootbot333.R.id.error_view);
            gridView = view.findViewById(com.minecraft.rootbot333.R.id.media_grid);

            headerView = new View(getActivity());
            // Sizes the spacer so the first row sits just under the toolbar; with a 112 px toolbar
            // and 8 dp = 16 px at density 2, the header is 96 px high with a 112 px minimum.
            headerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getActionBarHeight() - DensityUtils.dipToPx(appContext, 8)));
            headerView.setMinimumHeight(getActionBarHeight());
            headerView.setClickable(true);
            gridView.addHeaderView(headerView);

            gridView.setScrollViewCallbacks(this);

            gridView.setVerticalFadingEdgeEnabled(false);
            gridView.setVisibility(View.VISIBLE);
            // Three columns match the width/3 thumbnail size in onCreate and the column count that
            // getPositionOffset subtracts.
            gridView.setNumColumns(3);

            // Theme
            if (appContext.settings.theme.PrimaryBgColor.equals("DARK")) {
                errorView.setSubtitleColor(getResources().getColor(com.minecraft.rootbot333.R.color.theme_dark_footer));
            } else {
                errorView.setSubtitleColor(getResources().getColor(com.minecraft.rootbot333.R.color.theme_light_footer));
            }

            gridView.setCacheColorHint(Color.TRANSPARENT);

            // Init swipe refresh
            swipeRefresh = view.findViewById(com.minecraft.rootbot333.R.id.swipe_container);
            swipeRefresh.setOnRefreshListener(this);
            swipeRefresh.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

            int startMargin = getResources().getDimensionPixelSize(com.minecraft.rootbot333.R.dimen.swipe_refresh_progress_bar_start_margin);
            int endMargin = getResources().getDimensionPixelSize(com.minecraft.rootbot333.R.dimen.swipe_refresh_progress_bar_end_margin);
            int actionBarHeight = getActionBarHeight();
            // Both spinner offsets include the toolbar height, so the refresh indicator appears
            // below the toolbar instead of behind it.
            swipeRefresh.setProgressViewOffset(false, startMargin + actionBarHeight, actionBarHeight + endMargin);
            // Only these two children are checked when deciding whether a swipe can start a
            // refresh, so both the grid and the empty state can be pulled.
            swipeRefresh.setSwipeableChildren(com.minecraft.rootbot333.R.id.media_grid, com.minecraft.rootbot333.R.id.media_empty_container);

            // Values come back only when a saved bundle holds the key; otherwise the field
            // defaults stay.
            if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PAUSE_ON_SCROLL)) {
                pauseOnScroll = savedInstanceState.getBoolean(STATE_PAUSE_ON_SCROLL, false);
            }
            if (savedInstanceState != null && savedInstanceState.containsKey(STATE_PAUSE_ON_FLING)) {
                pauseOnFling = savedInstanceState.getBoolean(STATE_PAUSE_ON_FLING, true);
            }

            // A view keeps one item click listener, so the listener set after the adapter below
            // takes the place of this one.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    try {
                        MediaItem mediaArticle = getPositionOffset(MediaGridFragment.this, position) >= 0 ? mediaItems.get(getPositionOffset(MediaGridFragment.this, position)) : null;
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                }
            });

            registerForContextMenu(gridView);

            // Analytics
            appContext.analytics.trackScreen("FeedArticleList");

            // Last orientation
            lastOrientation = getActivity().getResources().getConfiguration().orientation;

            // Init ads
            adContainer = getView().findViewById(com.minecraft.rootbot333.R.id.admob_media);
            // Any earlier ad manager is destroyed before a new one is made, so running this again
            // does not leave two live ad managers.
            if (adManager != null) {
                adManager.destroy();
            }

            adManager = new AdManager(getActivity());
            adManager.show(adContainer, PageType.FeedArticleList);

            // No copy is made: mediaItems, mediaList.items and the adapter's data are one list
            // object.
            mediaItems = mediaList.items;

            // Adapter
            if (appContext.settings.theme.PrimaryBgColor.equals("DARK")) {
                // The dark or light theme only chooses which row layout the adapter inflates; the
                // data is the same.
                adapter = new MediaGridAdapter(getContext(), com.minecraft.rootbot333.R.layout.media, mediaList.items, com.minecraft.rootbot333.R.layout.media_grid_item2_dark);
            } else {
                adapter = new MediaGridAdapter(getContext(), com.minecraft.rootbot333.R.layout.media, mediaList.items, com.minecraft.rootbot333.R.layout.media_grid_item2_light);
            }

            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item comes from the grid's own adapter, and its type decides where the
                    // media URL is opened.
                    MediaItem item = (MediaItem) gridView.getAdapter().getItem(position);
                    // A video plays in the app's player; anything else opens in the browser.
                    if ("video".equals(item.type)) {
                        startActivity(new Intent(getActivity(), VideoPlayerActivity.class).putExtra("Url", item.mediaUrl));
                    } else {
                        appContext.openUrl(item.mediaUrl);
                    }
                }
            });

            // The error view is hidden once setup finishes without an exception; any exception
            // above skips the remaining steps and is only logged.
            errorView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    /**
     * Lets a pull-to-refresh start only when the grid is scrolled fully to the top.
     */
    private class ScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
            // An empty grid counts as top 0; if the first child's top is -20 px the row is partly
            // scrolled away, so refresh stays off even at position 0.
            int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ? 0 : view.getChildAt(0).getTop();
            getSwipeRefresh(MediaGridFragment.this).setEnabled(firstVisible == 0 && topRowVerticalPosition >= 0);
        }

        @Override
        public void onScrollStateChanged(AbsListView v, int state) {

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The cast checks that the host activity implements HeadlineListener and throws a
            // ClassCastException naming the activity when it does not.
            HeadlineListener listener = (HeadlineListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ThemeUtils.apply(getActivity());

        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation;
        }

        // Both orientations recompute the same formula, because actionBarSize is read again for
        // the new configuration and can give a different height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            headerView.getLayoutParams().height = getActionBarHeight() - DensityUtils.dipToPx(appContext, 8);
            headerView.setMinimumHeight(getActionBarHeight());
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            headerView.getLayoutParams().height = getActionBarHeight() - DensityUtils.dipToPx(appContext, 8);
            headerView.setMinimumHeight(getActionBarHeight());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get appContext
        appContext = (ApplicationContext) getActivity().getApplicationContext();
        activity = (MainActivity) getActivity();

        setHasOptionsMenu(true);

        // The screen width in pixels from the default display decides the thumbnail decode size
        // below.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        com.appyet.data.Module moduleObj = appContext.moduleSession.currentModule;
        // Magazine-card layouts decode at full screen width; on a 1080 px wide screen that is
        // 1080×1080, otherwise 360×360, one grid column.
        if (moduleObj != null && moduleObj.getLayout() != null && moduleObj.getLayout().equals("CARD_MAGAZINE")) {
            imageSize = new ResizeOptions(screenWidth, screenWidth);
        } else {
            imageSize = new ResizeOptions(screenWidth / 3, screenWidth / 3);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.minecraft.rootbot333.R.layout.media, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the ad and detaches the adapter so the grid no longer refers to the item list;
        // failures are only logged.
        try {
            if (adManager != null) {
                adManager.destroy();
            }

            if (gridView != null) {
                gridView.setAdapter(null);
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adManager != null) {
            adManager.pause();
        }

        // Marks the app as in the background for code that reads this flag.
        appContext.isForeground = false;
        if (appContext.mediaState.current != null) {
            int position = gridView.getFirstVisiblePosition();
            if (gridView != null && position > 0) {
                List<MediaItem> items = appContext.mediaState.items;
                if (items != null && items.size() > 0 && position < appContext.mediaState.items.size()) {
                    MediaItem mediaItem = appContext.mediaState.items.get(position);
                    return;
                }
            }
            MediaState mediaState = appContext.mediaState;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Lets the ad manager react to Back and always returns false.
        adManager.onBackPressed();
        return false;
    }

    public final void onPageSelected(int position) {
    }

    /**
     * Static entry that forwards a page selection to the instance, whose handler does nothing.
     */
    public static void dispatchPageSelected(MediaGridFragment mediaFragment, int position) {
        mediaFragment.onPageSelected(position);
    }

    /**
     * Turns a grid position into an index in mediaItems by removing one row's worth of cells; with
     * 3 columns, position 5 maps to index 2, and positions 0 to 2 give negative values.
     */
    public static int getPositionOffset(MediaGridFragment mediaFragment, int position) {
        return position - mediaFragment.gridView.getNumColumns();
    }


    @Override
    public void onRefresh() {
        // No data is reloaded; the spinner is simply turned off 1000 ms after the pull.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getSwipeRefresh(MediaGridFragment.this).setRefreshing(false);
            }
        }, 1000);
    }


    @Override
    public void onResume() {
        super.onResume();

        // A toolbar left collapsed by the previous screen is restored when this grid comes back.
        if (activity.isToolbarCollapsed()) {
            activity.restoreToolbar(null, false);
        }

        // A fresh scroll listener is installed on each resume, so the refresh gate follows the
        // grid's current scroll position.
        gridView.setOnScrollListener(new ScrollListener());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the keys declared at the end of the class and read back in
        // onActivityCreated.
        outState.putBoolean(STATE_PAUSE_ON_SCROLL, pauseOnScroll);
        outState.putBoolean(STATE_PAUSE_ON_FLING, pauseOnFling);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are forwarded only once an ad manager exists; it is created in
        // onActivityCreated.
        if (adManager != null) {
            adManager.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adManager != null) {
            adManager.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load module from arguments
        moduleId = this.getArguments().getLong("ModuleId");
        module = appContext.dataManager.getModule(moduleId);

        // Load Metadata
        ModuleStore moduleStore = appContext.moduleStore;
        String guid = module.getGuid();
        MetadataModule found = null;
        // Linear search over all metadata modules; the first one with an equal Guid wins.
        for (MetadataModule candidate : moduleStore.context.metadata.MetadataModules) {
            if (candidate.Guid.equals(guid)) {
                found = candidate;
                break;
            }
        }
        metadataModule = found;

        // Load name
        activity.getSupportActionBar().setTitle(module.getName());

        // This local list shadows the field and is stored in it only after every media row is
        // converted.
        MediaListHolder mediaList = new MediaListHolder();

        if (metadataModule != null) {

            for (MetadataModuleMedia media : appContext.metadata.MetadataModuleMedias) {
                // Only media rows whose ModuleId equals the metadata module's Id are kept, in
                // metadata order.
                if (metadataModule.Id == media.ModuleId) {
                    MediaItem mediaItem = new MediaItem();
                    mediaItem.imageUrl = media.ImgLink;
                    mediaItem.mediaUrl = media.MediaLink;
                    mediaItem.title = media.Title;
                    if (media.Type != null) {
                        // "I" makes an image whose thumbnail is the media link itself, "V" a video
                        // and "A" audio; any other code or null leaves the item type unset.
                        if (media.Type.equals("I")) {
                            mediaItem.type = "image";
                            mediaItem.imageUrl = mediaItem.mediaUrl;
                        } else if (media.Type.equals("V")) {
                            mediaItem.type = "video";
                        } else if (media.Type.equals("A")) {
                            mediaItem.type = "audio";
                        }
                    }
                    mediaList.items.add(mediaItem);
                }
            }
        }

        // onActivityCreated reads this field next, so it must be set before that callback runs.
        this.mediaList = mediaList;
    }

    /**
     * Fills each grid cell with a thumbnail and a title for one MediaItem.
     */
    public class MediaGridAdapter extends ArrayAdapter<MediaItem> {

        public ApplicationContext appContext;
        public int layoutResId;
        public LayoutInflater inflater;

        /**
         * ArrayAdapter keeps a reference to the passed list rather than a copy, and because
         * getView is overridden, rows come from layoutResId rather than resourceId.
         */
        public MediaGridAdapter(Context context, int resourceId, List<MediaItem> mediaItems, int layoutResId) {
            super(context, resourceId, mediaItems);
            this.appContext = (ApplicationContext) context.getApplicationContext();
            this.layoutResId = layoutResId;
            this.inflater = (LayoutInflater) appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            int linePadding = DensityUtils.dipToPx(context, 6.0f);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            try {

                MediaItemHolder mediaItemHolder;
                // New cells are inflated once and get a holder in their tag, while recycled cells
                // reuse that holder to skip view lookups.
                if (convertView == null) {
                    convertView = inflater.inflate(layoutResId, null, false);

                    mediaItemHolder = new MediaItemHolder();
                    mediaItemHolder.thumbnail = convertView.findViewById(com.minecraft.rootbot333.R.id.media_item_thumb);
                    mediaItemHolder.title = convertView.findViewById(com.minecraft.rootbot333.R.id.media_item_title);
                    convertView.setTag(mediaItemHolder);
                } else {
                    mediaItemHolder = (MediaItemHolder) convertView.getTag();
                }
                MediaItem mediaArticle = getItem(position);

                try {
                    mediaItemHolder.thumbnail.setVisibility(View.VISIBLE);

                    // Only http or https URLs get a network request; anything else shows the
                    // placeholder.
                    if (mediaArticle.imageUrl != null && mediaArticle.imageUrl.startsWith("http")) {
                        Uri imageUri = Uri.parse(mediaArticle.imageUrl);

                        UrlResolver urlResolver = appContext.urlResolver;
                        String resolvedUrl;
                        // The derived key is computed once and cached on the item, so recycled
                        // cells reuse it.
                        if (mediaArticle.resolvedUrl == null) {
                            if (mediaArticle.imageUrl != null) {
                                mediaArticle.resolvedUrl = ErrorLogger.toKey(mediaArticle.imageUrl);
                                resolvedUrl = mediaArticle.resolvedUrl;
                            } else {
                                resolvedUrl = null;
                            }
                        } else {
                            resolvedUrl = mediaArticle.resolvedUrl;
                        }
                        ImageRequestBuilder builder2 = ImageRequestBuilder.newBuilderWithSource(urlResolver.resolve(resolvedUrl));
                        builder2.setProgressiveRenderingEnabled(false);
                        builder2.setLocalThumbnailPreviewsEnabled(false);
                        // Both requests share the decode size chosen in onCreate, which keeps grid
                        // thumbnails at roughly one column wide.
                        builder2.setResizeOptions(getImageSize(MediaGridFragment.this));
                        ImageRequest request2 = builder2.build();

                        ImageRequestBuilder builder1 = ImageRequestBuilder.newBuilderWithSource(imageUri);
                        builder1.setProgressiveRenderingEnabled(false);
                        builder1.setLocalThumbnailPreviewsEnabled(false);
                        builder1.setResizeOptions(getImageSize(MediaGridFragment.this));
                        ImageRequest request1 = builder1.build();

                        // The resolved image is tried before the original one
                        ImageRequest[] requests = {request2, request1};
                        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                        controllerBuilder.setFirstAvailableImageRequests(requests);
                        controllerBuilder.setAutoPlayAnimations(true);
                        // Passing the old controller lets Fresco reuse it when the cell is
                        // recycled instead of building a new one from scratch.
                        controllerBuilder.setOldController(mediaItemHolder.thumbnail.getController());
                        AbstractDraweeController controller = controllerBuilder.build();
                        mediaItemHolder.thumbnail.setController(controller);

                    } else {
                        mediaItemHolder.thumbnail.setImageURI(PLACEHOLDER_URI);
                    }
                } catch (Exception ex) {
                    // If building the requests throws, the cell falls back to the placeholder so
                    // it does not keep the previous item's image.
                    mediaItemHolder.thumbnail.setImageURI(PLACEHOLDER_URI);
                    ErrorLogger.log(ex);
                }

                // Allow override
                bindHolder(appContext, layoutResId, position, mediaItemHolder, mediaArticle);

            } catch (Exception ex) {
                // The cell is returned even after an error, possibly without its image or title
                // bound.
                ErrorLogger.log(ex);
            }
            return convertView;
        }
    }

    /**
     * Binds the text part of a cell; the adapter calls it after the thumbnail so code can change
     * what each cell shows.
     */
    public void bindHolder(ApplicationContext appContext, int layoutResId, int position, MediaItemHolder mediaItemHolder, MediaItem mediaItem) {
        mediaItemHolder.title.setText(mediaItem.title);
    }

    /**
     * Cached child views of one grid cell, stored as the cell's tag.
     */
    public class MediaItemHolder {
        public SimpleDraweeView thumbnail;
        public TextView title;
    }

    /**
     * Static accessors give code outside an instance method, such as the inner classes, access to
     * the fragment's fields.
     */
    public static ArrayList<MediaItem> getMediaItems(MediaGridFragment mediaGridFragment) {
        return mediaGridFragment.mediaItems;
    }

    public static MediaListHolder getMediaList(MediaGridFragment mediaGridFragment) {
        return mediaGridFragment.mediaList;
    }

    public static MultiSwipeRefreshLayout getSwipeRefresh(MediaGridFragment mediaGridFragment) {
        return mediaGridFragment.swipeRefresh;
    }

    /**
     * Bundle keys for the two pause flags written in onSaveInstanceState.
     */
    private static final String STATE_PAUSE_ON_SCROLL = "STATE_PAUSE_ON_SCROLL";
    private static final String STATE_PAUSE_ON_FLING = "STATE_PAUSE_ON_FLING";

    public static ResizeOptions getImageSize(MediaGridFragment mediaGridFragment) {
        return mediaGridFragment.imageSize;
    }
}
