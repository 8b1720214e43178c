/*
 * Holds one lap row: its number plus the lap and total times as already formatted strings, which
 * toString joins with two spaces.
 */
package app;

public class Lap {
    public int number;
    public String lapTime;
    public String totalTime;

    public Lap(int number, String lapTime, String totalTime) {
        this.number = number;
        this.lapTime = lapTime;
        this.totalTime = totalTime;
    }

    public String toString() {
        return number + "  " + lapTime + "  " + totalTime;
    }
}
