// Stand-in for Luban (top.zibin.luban, image compression; not served by any registry): the
// filter deciding which paths are compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
