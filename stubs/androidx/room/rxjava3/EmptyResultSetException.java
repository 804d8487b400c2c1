// stubs: part of the Room RxJava 3 bridge replacement (see RxRoom.java): the error a Single query reports when it
// finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
