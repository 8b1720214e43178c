// Stand-in for the collection library's ArrayMap.
package collection;

public class KeyValueMap extends java.util.HashMap {
}
