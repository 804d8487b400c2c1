package app.loader;

import android.net.Uri;

import androidx.annotation.Nullable;

import timing.Clock;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * A {@link Loader.Loadable} for parsing objects from responses using a {@link Parser}.
 */
public final class ParsingLoadable<T> implements Loader.Loadable {

  /** Parses response data.  */
  public interface Parser<T> {
    /**
     * Parses a response read from a data source.
     *
     * @param uri   The end point uri from which the response was obtained.
     * @param inputStream The input stream from which the data should be read. The stream should not
     *     be closed by the caller.
     * @return The parsed object.
     * @throws IOException If an error occurs reading data from the stream.
     */
    T parse(Uri uri, InputStream inputStream) throws IOException;
  }

  public final DataSpec dataSpec;

  public final int minRetryCount;

  public final long startTimeMs;

  public final StatsDataSource dataSource;
  public final Parser<? extends T> parser;

  /**
   * Volatile so a result written by the thread running load() is visible to threads that later
   * call getResult().
   */
  public volatile @Nullable T result;

  /**
   * Note that this passes flags through as the type argument, and the built spec sets flags to 1.
   */
  public ParsingLoadable(
           DataSource dataSource, Uri uri, int flags, Parser<? extends T> parser) {
    this(dataSource, new DataSpec.Builder().setUri(uri).setFlags(1).build(), flags, parser);
  }

  
  /** Loads the data. */
  public static <T> T fetchFromUri(
          DataSource dataSource, Parser<? extends T> parser, Uri path, int flags)
      throws IOException {
    ParsingLoadable<T> loadable =
        new ParsingLoadable<>(dataSource, path, flags, parser);
    loadable.load();
    // Throws if the parser returned null, so callers never get a null result.
    return util.Assertions.checkNotNull(loadable.getResult());
  }

  public static <T> T fetchFromDataSpec(
       DataSource dataSource, Parser<? extends T> parser, DataSpec dataSpec, int flags)
        throws IOException {
    ParsingLoadable<T> loadable =
        new ParsingLoadable<>(dataSource, dataSpec, flags, parser);
    loadable.load();
    return util.Assertions.checkNotNull(loadable.getResult());
  }

  /** Returns URI from where data is loaded. */
  public Uri getUri() {
    return dataSource.getLastOpenedUri();
  }

  /** Returns the response headers. */
  public Map<String, List<String>> getResponseHeaders() {
    return dataSource.getLastResponseHeaders();
  }

  /** Returns the loaded data, or null if the data is yet to be loaded. */
  public final @Nullable T getResult() {
    return result;
  }

  // Loadable implementation.

  @Override
  public final void cancelLoad() {
  }

  @Override
  public final void load() throws IOException {
    // Resets the counter so getBytesLoaded() reports only the bytes read by this load.
    dataSource.resetBytesRead();
    DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, dataSpec);
    try {
      inputStream.open();
      // Read after open() so the parser gets the URI the data source reports for this load; a null
      // URI throws before parsing.
      Uri dataSourceUri = util.Assertions.checkNotNull(dataSource.getUri());
      result = parser.parse(dataSourceUri, inputStream);
    } finally {
      // Closing in finally releases the stream even when open or parse throws; a failure on close
      // is swallowed so it cannot replace that exception.
      util.Util.closeQuietly(inputStream);
    }
  }

  /** Returns the number of bytes that have been loaded. */
  public long getBytesLoaded() {
    return dataSource.getBytesRead();
  }

  public ParsingLoadable(
       DataSource dataSource,
      DataSpec dataSpec,
      int type,
      Parser<? extends T> parser) {
    // Wrapped so the bytes read, last opened URI and response headers can be queried after
    // loading.
    this.dataSource = new StatsDataSource(dataSource);
    this.dataSpec = dataSpec;
    this.minRetryCount = type;
    this.parser = parser;
    // Time is taken at construction, not when load() starts.
    startTimeMs = Clock.now();
  }
}
