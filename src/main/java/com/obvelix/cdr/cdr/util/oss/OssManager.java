/*
 * A lazily created singleton OSS client built from string resources. getFiles lists one folder
 * level on a new thread and hands OssFile objects to a callback, which then runs on that thread.
 * getUrl turns an object key into a plain URL under the endpoint for the players to load.
 */
package com.obvelix.cdr.cdr.util.oss;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.obvelix.cdr.cdr.App;
import com.obvelix.cdr.cdr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists and addresses the videos in the OSS bucket; endpoint, bucket and keys are resources.
 */
public class OssManager {

    private static OssManager instance;

    private final OSS oss;
    private final String endpoint;
    private final String bucket;

    private OssManager(Context context) {
        endpoint = context.getString(R.string.oss_endpoint);
        bucket = context.getString(R.string.oss_bucket);
        ClientConfiguration conf = new ClientConfiguration();
        // Sent as the Host header: an endpoint given by IP address gets none otherwise.
        conf.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
        oss = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(
                context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret)), conf);
    }

    public static synchronized OssManager getInstance() {
        if (instance == null) {
            // The client is built from App.getInstance, so this must not run before App.onCreate.
            instance = new OssManager(App.getInstance());
        }
        return instance;
    }

    /**
     * Lists the files directly in folder, off the main thread, and hands them to the callback as a
     * List of OssFile. The folder's own marker object is left out.
     */
    public void getFiles(String folder, OssCallback callback) {
        // A trailing slash is added, so "a/b" lists as "a/b/" and does not also match a sibling
        // key such as "a/bc.mp4".
        String prefix = folder.endsWith("/") ? folder : folder + "/";
        new Thread(() -> {
            try {
                List<OssFile> files = new ArrayList<>();
                // With "/" as the delimiter, keys in deeper folders are rolled into common
                // prefixes and are not returned as summaries, so only direct files appear. The
                // marker and the maximum number of keys are left to the service defaults.
                for (OSSObjectSummary summary : oss.listObjects(new ListObjectsRequest(bucket, prefix, null, "/", null)).getObjectSummaries()) {
                    if (!summary.getKey().equals(prefix)) {
                        files.add(new OssFile(summary.getKey()));
                    }
                }
                callback.onLoaded(files);
            } catch (ClientException | ServiceException e) {
                // When a listing fails, the callback is never called, so the caller keeps whatever
                // it showed before.
                Log.e("OssManager", "listing " + prefix + " failed", e);
            }
        }).start();
    }

    public String getUrl(String id) {
        // Slashes are kept and other unsafe characters are escaped, so "a/02 x.mp4" becomes
        // "a/02%20x.mp4". The bucket is not added to the URL.
        return endpoint + "/" + Uri.encode(id, "/");
    }
}
