// stubs: a small replacement for the Compressor image library (id.zelory:compressor 1.x, which no registry here serves):
// Compressor.Builder(context) with the size, file name, format and folder settings the app sets; compressToFile scales
// the image down to fit the maximum size and writes it in the chosen format into the chosen folder.
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Compressor {
    private float maxWidth = 612f;
    private float maxHeight = 816f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private String destinationDirectoryPath;
    private String fileName;

    private Compressor(Context context) {
        destinationDirectoryPath = context.getCacheDir().getPath() + File.separator + "images";
    }

    public File compressToFile(File imageFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) throw new UncheckedIOException(new IOException("not an image: " + imageFile));
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File out = new File(destinationDirectoryPath, fileName != null ? fileName : imageFile.getName());
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, 80, stream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    public static class Builder {
        private final Compressor compressor;

        public Builder(Context context) { compressor = new Compressor(context); }

        public Builder setMaxWidth(float maxWidth) { compressor.maxWidth = maxWidth; return this; }

        public Builder setMaxHeight(float maxHeight) { compressor.maxHeight = maxHeight; return this; }

        public Builder setFileName(String fileName) { compressor.fileName = fileName; return this; }

        public Builder setCompressFormat(Bitmap.CompressFormat format) { compressor.compressFormat = format; return this; }

        public Builder setDestinationDirectoryPath(String path) { compressor.destinationDirectoryPath = path; return this; }

        public Compressor build() { return compressor; }
    }
}
