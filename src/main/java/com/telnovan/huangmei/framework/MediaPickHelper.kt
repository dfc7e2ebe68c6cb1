/*
 * Shows a bottom sheet of image thumbnails with optional gallery and camera options, and turns
 * each tap into a result for the host. An image tile goes straight to
 * ImagePickPage.onImageSelected. The picker tile starts an image or video ACTION_PICK with request
 * code 568. The camera tile starts ACTION_IMAGE_CAPTURE with request code 567, writing into a
 * fresh temp JPEG whose Uri is kept in the companion's cameraUri. Results of the started
 * activities arrive in the host activity's onActivityResult, not here. Each intent builder returns
 * null when no installed app can handle it, which hides the option or skips the launch.
 */
package com.telnovan.huangmei.framework

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.commons.ImagePickerSheetView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaPickHelper(var bottomSheet: BottomSheetLayout, var imagePickPage: ImagePickPage) {
    var selectedUri: Uri? = null
    var tempImageUri: Uri? = null
    /**
     * The cast requires the bottom sheet's context to be an Activity; any other context throws
     * ClassCastException when the helper is constructed.
     */
    private var activity: Activity = bottomSheet.context as Activity

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        // createTempFile inserts generated digits between prefix and suffix, giving names like
        // JPEG_<timestamp>_<digits>.jpg, and throws IOException if the Pictures directory is
        // missing or not writable.
        val image: File = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
        // Set on every call, so it points at the newest temp file; launchCamera stores the same
        // file's Uri in cameraUri.
        tempImageUri = Uri.fromFile(image)
        return image
    }

    fun createCameraIntent(): Intent? {
        val cameraIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // Ensure that there's a camera activity to handle the intent
        if (cameraIntent.resolveActivity(activity.packageManager) != null) {
            return cameraIntent
        }
        return null
    }

    fun createImagePickIntent(): Intent? {
        val imagePickIntent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (imagePickIntent.resolveActivity(activity.packageManager) != null) {
            return imagePickIntent
        }
        return null
    }

    /**
     * Builds the same intent as createImagePickIntent; showPickerSheet uses it only to decide
     * whether to show the picker option.
     */
    fun createImageGalleryIntent(): Intent? {
        val galleryIntent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        if (galleryIntent.resolveActivity(activity.packageManager) != null) {
            return galleryIntent
        }
        return null
    }

    fun createVideoPickIntent(): Intent? {
        val imagePickIntent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        if (imagePickIntent.resolveActivity(activity.packageManager) != null) {
            return imagePickIntent
        }
        return null
    }

    fun launchCamera() {
        var cameraIntent: Intent? = createCameraIntent()
        if (cameraIntent != null) {
            try {
                val imageFile: File = createImageFile()
                // cameraUri is companion state shared by every helper and overwritten on each
                // launch, so only the latest capture target is kept.
                cameraUri = Uri.fromFile(imageFile)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                activity.startActivityForResult(cameraIntent, 567)
            } catch (ex: IOException) {
                // On failure no camera activity starts; when no camera app exists at all, the
                // method returns without any message.
                imagePickPage.showError("Could not create imageFile for camera")
                return
            }
        }
    }

    fun showPickerSheet(showCamera: Boolean = false, pickVideo: Boolean = false) {
        // Item cap passed to the sheet: 0 when picking video, 50 for images.
        val maxItems: Int = if (pickVideo) 0 else 50

        val sheetView = ImagePickerSheetView.Builder(activity)
            .setMaxItems(maxItems)
            .setShowPickerOption(createImageGalleryIntent() != null)
            .setShowCameraOption(showCamera && createCameraIntent() != null)
            .setImageProvider(ImagePickerSheetView.ImageProvider { imageView, imageUri, size ->
                loadImage(this, imageView, imageUri, size)
            })
            .setOnTileSelectedListener { tile ->
                onTileSelected(this, pickVideo, tile)
            }
            .setTitle(if (pickVideo) {
                "选择视频..."
            } else {
                "选择图片..."
            })
            .create()

        bottomSheet.showWithSheetView(sheetView)
    }

    interface ImagePickPage {
        fun onImageSelected(uri: Uri?)
        fun showError(msg: String = "")
    }

    companion object {
        var cameraUri: Uri? = null
            private set

        /**
         * The sheet is dismissed first for every tile kind, then exactly one branch runs; an
         * unrecognised tile reaches showError with its default empty message.
         */
        private fun onTileSelected(helper: MediaPickHelper, pickVideo: Boolean, tile: ImagePickerSheetView.ImagePickerTile) {
            helper.bottomSheet.dismissSheet()
            if (tile.isPickerTile) {
                var pickIntent: Intent?

                if (pickVideo) {
                    pickIntent = helper.createVideoPickIntent()
                } else {
                    pickIntent = helper.createImagePickIntent()
                }

                if (pickIntent != null) {
                    helper.activity.startActivityForResult(pickIntent, 568)
                }
            } else if (tile.isImageTile) {
                val imageUri = tile.imageUri
                // A tile without a Uri is ignored and nothing is reported.
                if (imageUri != null) {
                    helper.selectedUri = imageUri
                    helper.imagePickPage.onImageSelected(imageUri)
                }
            } else if (tile.isCameraTile) {
                helper.launchCamera()
            } else {
                helper.imagePickPage.showError()
            }
        }

        private fun loadImage(helper: MediaPickHelper, imageView: ImageView, imageUri: Uri?, size: Int) {
            Glide.with(helper.activity).load(imageUri).apply(RequestOptions().d()).into(imageView)
        }
    }
}
