/*
 * Response type for ImageUploadRequest, adding nothing to Response2.
 */
package app.imageupload;

import com.cytadex.commons.request.Response2;

public class ImageUploadResult extends Response2<ImageUploadRequest, ImageUploadResult> {
}
