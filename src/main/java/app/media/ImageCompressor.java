/*
 * Shrinks an image file with the Compressor library and returns the absolute path of the result.
 * It returns an empty string when the source file does not exist or no output file was written.
 * The shorter entry points fill in the default temp directory, a 1280 by 1280 bound and, for
 * compressToWebp, the WebP format. All of them end in compressImageWithSize.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;

import id.zelory.compressor.Compressor;

public class ImageCompressor {

    public static String compressImage(Context context, String imageDesPath, Bitmap.CompressFormat compressFormat) {
        String tempFileDir = StoragePaths.getTempFileDir();
        return compressImageToDir(context, imageDesPath, tempFileDir, compressFormat);
    }

    public static String compressImageToDir(Context context, String imageDesPath, String tempFileDir, Bitmap.CompressFormat compressFormat) {
        // Caps both width and height at 1280 pixels.
        return compressImageWithSize(context, imageDesPath, 1280f,
                1280f, tempFileDir, compressFormat);
    }

    public static String compressToWebp(Context context, String imageDesPath) {
        String tempFileDir = StoragePaths.getTempFileDir();
        return compressImageToDir(context, imageDesPath, tempFileDir, Bitmap.CompressFormat.WEBP);
    }

    public static String compressImageWithSize(Context context, String imageDesPath, float maxWidth, float maxHeight,
                                               String tempFileDir, Bitmap.CompressFormat compressFormat) {
        if (!FileUtils.isFileExists(imageDesPath)) {
            return "";
        }
        // The output name gets an IMG_CMP_ prefix through DateUtils.getCreateFileName. Exceptions
        // thrown during compression are not caught here and reach the caller.
        File file = new Compressor.Builder(context)
                .setMaxWidth(maxWidth)
                .setMaxHeight(maxHeight)
                .setFileName(DateUtils.getCreateFileName("IMG_CMP_"))
                .setCompressFormat(compressFormat)
                .setDestinationDirectoryPath(tempFileDir)
                .build()
                .compressToFile(new File(imageDesPath));
        // Callers must check for an empty string, not null, to detect failure.
        if (FileUtils.isFileExists(file)) {
            return file.getAbsolutePath();
        } else {
            return "";
        }
    }
}
