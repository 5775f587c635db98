/*
 * Lists the device's audio playlists from the media store, leaving out the one named by
 * playlistName, and reports a tapped playlist's name and id to the hosting activity. init, run
 * from onActivityCreated, wires the list, empty view and adapter, then starts the cursor loader at
 * once or, after the permission with request code 11 is granted, through onEndValue. Loader
 * callbacks feed the adapter's cursor, while item clicks and any menu item reach the activity only
 * if it implements PlaylistListener.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.AdapterViewInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ExternalPlaylistFragment extends TrackedFragment implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener, IntRangeListener {

    public interface PlaylistListener {
        void onPlaylistSelected(String playlistName, long playlistID);
        void onMenuAction();
    }

    // called once the storage permission (request code 11) has been granted
    @Override
    public void onEndValue(int b) {
        if(11==b) {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    /**
     * Binds each cursor row to a letter tile and a name label, caching both views in a holder kept
     * as the row's tag.
     */
    static class PlaylistAdapter extends ResourceCursorAdapter {
        private final int[] letterBoxColors;

        public static class ViewHolder {

            LetterTileView image;
            TextView nameView;
        }

        public PlaylistAdapter(final Context context) {
            // Starts with no cursor and no flags, so it registers no content observer of its own;
            // rows appear once the loader delivers a cursor.
            super(context, R.layout.list_item_external_playlist, null, 0);

            // Read once per adapter so every row's tile shares the same color palette.
            letterBoxColors = context.getResources().getIntArray(R.array.letter_box_colors);
        }

        @Override
        public void bindView(View v, Context context, Cursor c) {
            ViewHolder lHolder = (ViewHolder) v.getTag();
            // The holder is built on a row's first bind only; reused rows already carry it in
            // their tag.
            if (lHolder == null) {
                lHolder = new ViewHolder();
                lHolder.image = (LetterTileView) v.findViewById(R.id.list_item_external_playlist_image);
                lHolder.image.setLetterBoxColors(letterBoxColors);
                lHolder.nameView = (TextView) v.findViewById(R.id.list_item_external_playlist_name);
                v.setTag(lHolder);
            }
            // Column 1 is NAME because onCreateLoader projects _ID and then NAME.
            String playlistName = c.getString(1);

            lHolder.nameView.setText(playlistName);
            lHolder.image.setText(playlistName);
        }
    }

    protected ListView listView;
    protected ResourceCursorAdapter adapter;
    private View rootView;

    private PlaylistListener listener;
    private String playlistName = "Dradatro Playlist";
    /**
     * Built once at construction from playlistName; the <> comparison drops only rows whose NAME
     * equals it exactly.
     */
    private String selectionClause = MediaStore.Audio.Playlists.NAME + "<>'" + playlistName + "'";

    @Override
    public void onLoadFinished(Loader arg0, Object c) {
        updateCursor(arg0, (Cursor) c);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_external_playlist, container, false);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_external_playlist, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whatever its id, triggers onMenuAction, and the event still continues
        // to the superclass.
        if (listener != null)
            listener.onMenuAction();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement PlaylistListener, listener stays null and selections and
        // menu actions are dropped.
        if (activity instanceof PlaylistListener)
            listener = (PlaylistListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks do not reach an activity the fragment has left.
        listener = null;
    }

    private void init() {
        listView = (ListView) rootView.findViewById(android.R.id.list);
        TextView emptyView = (TextView) rootView.findViewById(R.id.txtEmptyList);
        emptyView.setText(R.string.empty_playlist_external);
        listView.setEmptyView(emptyView);
        adapter = new PlaylistAdapter(getActivity());
        if (!(listView instanceof AdapterView)) {listView.setOnItemClickListener(this);} else {AdapterViewInstrumentation.setOnItemClickListener((AdapterView) listView,this);}
        listView.setAdapter(adapter);
        MessageRegistry instance = MessageRegistry.getInstance();
        // Loader id 0 is used here and in onEndValue alike; initLoader reuses an existing loader
        // with that id instead of creating a second one.
        if(instance.checkPermission(getActivity(),11)) {getLoaderManager().initLoader(0, null, this);}else {instance.requestPermission(this, 11,false);}
    }

    @Override
    public Loader<Cursor> onCreateLoader(int arg0, Bundle arg1) {
        String[] query = {MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME};
        // Sorted by NAME ascending; the column order _ID, NAME is what bindView and onItemClick
        // index into.
        return new CursorLoader(getActivity(), MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, query,
                selectionClause, null, MediaStore.Audio.Playlists.NAME);
    }

    /**
     * changeCursor closes the previous cursor; the null check covers results arriving before init
     * has created the adapter.
     */
    public void updateCursor(Loader<Cursor> arg0, Cursor playlistsCursor) {
        if (adapter != null)
            adapter.changeCursor(playlistsCursor);
    }

    @SuppressLint("NewApi")
    @Override
    public void onLoaderReset(Loader arg0) {
        // swapCursor, unlike changeCursor, leaves the old cursor open, since the loader owns it at
        // reset.
        adapter.swapCursor(null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = adapter.getCursor();
        // The list position equals the cursor row because the adapter maps rows one to one; column
        // 0 is the playlist _ID, passed as the id.
        cursor.moveToPosition(position);
        if (listener != null) {
            listener.onPlaylistSelected(cursor.getString(1), cursor.getLong(0));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        EventTracker tracker2 = TrackingReporterAccess.getTrackingReporter2();
        tracker2.trackScreen(getActivity(), "playlist_selection");
    }

    @Override
    public void onStartValue(int b) {}
}
