package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * The opening or the closing of an extern "C" block.
 */
public class ExternC extends Node {

	/**
	 * True prints a tab and extern "C" {, false a tab and the closing brace.
	 */
	public boolean opening;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitExternC(this);
	}
}
