/*
 * Wraps the included file; accept calls visitInclude, which prints its folders joined by slashes.
 */
package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #include of a file.
 */
public class Include extends Node {

	public IncludeFile file;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitInclude(this);
	}
}
