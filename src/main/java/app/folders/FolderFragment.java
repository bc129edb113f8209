package app.folders;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.player.hdplayer.R;
import com.player.hdplayer.localad.Splace_Activity;

import app.gallery.adapter.FolderListAdapter;
import app.model.FolderInfo;
import app.adlisteners.AdSettings;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists one row per distinct parent directory of the videos in the MediaStore, with a count of
 * video files in it. The host context must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
public class FolderFragment extends Fragment {

    public RecyclerView recyclerView;

    public ArrayList<app.model.FolderInfo> folderItems;
    public FolderListAdapter folderListAdapter;

    // folders lists...
    public ArrayList<String> folderNames;
    public ArrayList<String> folderPaths;
    public ArrayList<File> folderDirs;


    /**
     * Every call starts with new, empty lists and a new adapter, so calling it again after a
     * permission grant replaces the rows rather than appending to them.
     */
    public final void loadFolders(View v){
        // init folders list
        folderNames = new ArrayList<String>();
        folderPaths = new ArrayList<String>();
        folderDirs=new ArrayList<File>();

        folderItems = new ArrayList<>();

        recyclerView= (RecyclerView) v.findViewById(R.id.folderRecyclerView);
        folderListAdapter = new FolderListAdapter(getActivity(), folderItems);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(folderListAdapter);


        // A failure anywhere in the query, including a null cursor, is caught and logged, so the
        // fragment still shows, possibly with no folders.
        try {
            // Query external storage
            Cursor cursor=getActivity().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String [] { MediaStore.Video.VideoColumns.DISPLAY_NAME,MediaStore.Video.VideoColumns.DATA},
                    null,
                    null,
                    null

            );
            // Add all folder paths
            while(cursor.moveToNext()) {
                String path=cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA));
                // Folders are keyed by the absolute parent path, not the name. For example,
                // /a/Movies/x.mp4 and /b/Movies/y.mp4 give two rows, both named "Movies".
                String dirname = new File (path).getParentFile().getName(); // add dir name
                String parentdir = new File (path).getParentFile().getAbsolutePath(); // add path
                File d = new File(new File (path).getParentFile().getAbsolutePath()); // get dir

                // the three lists are read by the same index, so they are filled together per folder
                if(!folderPaths.contains(parentdir)) {
                    folderNames.add(dirname);
                    folderPaths.add(parentdir);
                    folderDirs.add(d);
                }

            }
            cursor.close(); // close cursor
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Load all folders and initialize gird view adapter
        String videoFolderName,videoFolderPath;

        // Index i addresses the same folder in folderNames, folderPaths and folderDirs. A folder
        // named "0" is shown as "Internal Storage".
        for(int i=0;i<folderNames.size();i++)
        {
            try {
                // ge folder specific data., such as name,path
                videoFolderName = folderNames.get(i);
                videoFolderPath = folderPaths.get(i);
                File directory = folderDirs.get(i); // get directory
                // listFiles returns null for a path that is missing or unreadable; files.length
                // then throws, and the catch below handles it.
                File[] files = directory.listFiles(); // files in directory.

                int number_of_videos = 0;
                for (int i1 = 0; i1 < files.length; i1++) {
                    File file = files[i1];

                    // Matching is a case-sensitive suffix test, so "clip.Mov" is not counted. Some
                    // suffixes have no dot, so "bitmp4" also matches. For example, a.mp4, b.MKV
                    // and c.txt give "2 videos".
                    if (file.getName().endsWith("3gp")
                            ||file.getName().endsWith(".ts")
                            ||file.getName().endsWith(".mpg")
                            || file.getName().endsWith(".m4v")
                            || file.getName().endsWith(".mov")
                            || file.getName().endsWith(".wmv")
                            || file.getName().endsWith(".wmvb")
                            || file.getName().endsWith("mp4")
                            || file.getName().endsWith("MP4")
                            || file.getName().endsWith("AVI")
                            || file.getName().endsWith("avi")
                            || file.getName().endsWith("flv")
                            || file.getName().endsWith("mkv")
                            || file.getName().endsWith("MKV")
                            || file.getName().endsWith("FLV")
                            || file.getName().endsWith("WMV")) {
                        number_of_videos++; // count video list
                    }
                }

                // call add folder method
                if(videoFolderName.equals("0"))
                    addFolder("Internal Storage",videoFolderPath,number_of_videos+" videos");
                else
                    addFolder(videoFolderName,videoFolderPath,number_of_videos+" videos");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A failing folder is skipped, and the folders after it are still added.
                continue;
            }

        }// end of videos folder loading

    }

    /**
     * Rows are built once per folder. Each added row triggers a full adapter refresh, so n folders
     * cause n refreshes.
     */
    public final void addFolder(String name, String path, String count) {
        FolderInfo folder = new FolderInfo(name,path,count);
        if (!folderItems.contains(folder)) {
            folderItems.add(folder);
            folderListAdapter.notifyDataSetChanged(); // update
        }

    }

    /**
     * Loads at once if WRITE_EXTERNAL_STORAGE is already granted. Otherwise it requests the
     * permission with code 1, and loading continues in onRequestPermissionsResult.
     */
    public final void requestPermissionAndLoad(View view)
    {
        try{

            int permissionCheck = ContextCompat.checkSelfPermission(getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if(permissionCheck!=PackageManager.PERMISSION_GRANTED)
            {
                // Request storage permission
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                // Nothing is loaded until the permission result arrives.
                return;

            }
            else{
                this.loadFolders(view);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    // triggred after calling requestPermissions method.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, which is the code requestPermissionAndLoad uses.
        switch (requestCode) {
            // If request is cancelled, the result arrays are empty.
            case 1: {
                // A cancelled request is handled like a denial, and a denial loads only what can
                // be read without the permission, with no new request.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // reload
                    this.loadFolders(getView()); // load all folders...
                }
                else{
                    // permission denied, load what can be read
                    this.loadFolders(getView());
                }
                return;
            }
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            // The cast only checks the contract; the listener is not kept.
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each ad block has its own try, so an ad failure never stops the folder list from loading.
     * The inflated view is passed on because getView() is still null during onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_all_folders,container,false);
        
        // init
        try {
            // load google ads.
            if (AdSettings.admobEnabled == true) {
                // initialize ad
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getContext());
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.setAdUnitId(AdSettings.bannerAdUnitId);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest); // load ad

                // add to layout
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.l_adview);
                // If l_adview is not a LinearLayout, the cast throws and the banner is skipped.
                layout.addView(adView);
            }
        }
        catch (Exception e) {
            // ad failures are ignored
        }

        try {
            // load fb ads.
            RelativeLayout lad = v.findViewById(R.id.adViewContainer);
            // Uses the first entry of Splace_Activity.adConfigs. If that list is empty, get(0) throws,
            // the exception is caught, and no banner is shown.
            AdView adView = new AdView(getContext(), Splace_Activity.adConfigs.get(0).placementId, AdSize.BANNER_320_50);
            lad.addView(adView);
            adView.loadAd();
        }
        catch (Exception e) {
            // ad failures are ignored
        }
        
        // request for storage permission
        this.requestPermissionAndLoad(v);
        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

}
