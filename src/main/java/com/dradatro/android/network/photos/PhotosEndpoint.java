package com.dradatro.android.network.photos;

import com.dradatro.android.network.photos.data.background.ShareableBackgroundStructure;
import com.dradatro.android.network.photos.data.groupavatar.GroupAvatarStructure;

import retrofit2.Call;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Each path starts with "/", so Retrofit resolves it against the host root and drops any path of
 * the base URL. Reading and uploading a group avatar share one path and differ only by GET versus
 * PUT.
 */
public interface PhotosEndpoint {

    /**
     * Retrieves the shareable backgrounds from the Photos Service.
     */
    @GET("/photos/v2/shareable_backgrounds")
    Call<ShareableBackgroundStructure> getShareableBackgrounds();

    /**
     * Retrieves the Avatar of a Group from the Photos Service.
     *
     * @param groupId The Group ID of the Group to retrieve the Avatar from
     */
    @GET("/photos/v2/groups/{group_id}/avatar")
    Call<GroupAvatarStructure> getGroupAvatarV2(@Path("group_id") String groupId);

    /**
     * Uploads an Avatar for the given Group ID.
     *
     * @param groupId      The group ID of the group
     * @param file         Part with the file content.
     * @param fileChecksum Part with the checksum of the uploaded file.
     */
    @Multipart
    @PUT("/photos/v2/groups/{group_id}/avatar")
    Call<GroupAvatarStructure> uploadGroupAvatarV2(@Path("group_id") String groupId,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part fileChecksum);
}
