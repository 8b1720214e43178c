// Stand-in for the store review library's exception.
package review;

public class ReviewException extends Exception {
    public ReviewException(String message) {
        super(message);
    }
}
