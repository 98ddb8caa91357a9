// Stand-in for Luban's rename hook (top.zibin.luban, not on Maven Central): the name the
// compressed copy gets in the target directory.
package top.zibin.luban;

public interface OnRenameListener {

    String rename(String filePath);
}
