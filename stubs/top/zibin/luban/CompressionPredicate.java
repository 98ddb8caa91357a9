// Stand-in for Luban's filter (top.zibin.luban, not on Maven Central): false leaves the file
// uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
