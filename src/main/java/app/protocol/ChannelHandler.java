/*
 * Declares operations that each take an int first argument: open and state queries, timeout, range
 * and rate settings, buffer writes, string messages and close, most of them able to throw a
 * channel or I/O exception. Six int constants number statuses from 0 to 5, in the order none,
 * ready, active, paused, done, failed.
 */
package app.protocol;

import channel.ChannelException;

import buffer.PacketBuffer;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ChannelHandler
{
    int STATUS_ACTIVE = 2;

    int STATUS_FAILED = 5;

    int STATUS_PAUSED = 3;

    int STATUS_DONE = 4;

    int STATUS_NONE = 0;

    int STATUS_READY = 1;

    boolean isOpen(int arg1);

    void setTimeout(int arg1, long arg2) throws ChannelException;

    int getState(int arg1);

    void write(int arg1, int arg2, PacketBuffer arg3) throws IOException;

    void sendMessage(int arg1, String arg2) throws ChannelException;

    void setRange(int arg1, long arg2, long arg3) throws ChannelException;

    void close(int arg1) throws ChannelException;

    void setRate(int arg1, double arg2) throws ChannelException;

    /**
     * SOURCE retention means the compiler discards this marker, so reflection cannot see it at run
     * time.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.TYPE_USE})
    @interface TypeUseMarker
    {
    }
}
