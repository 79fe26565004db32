package com.fenreren.printer.ast.preprocessor;

/**
 * The file of an #include: its folders, base name and extension.
 */
public class IncludeFile {

	/**
	 * Empty by default, so a file in no folder gives the path "".
	 */
	public String[] folders = {};

	public String baseName;

	/** With its dot, as ".h". */
	public String extension;

	/**
	 * Return the folders joined by the separator, "" for none.
	 */
	public String getPath(final char separator) {
		// For {"sys", "inc"} and '/' this gives "sys/inc".
		return String.join(String.valueOf(separator), folders);
	}

	public String getBaseName() {
		return baseName;
	}

	public String getExtension() {
		return extension;
	}
}
