package com.fenreren.printer.ast.preprocessor;

import com.fenreren.printer.CodeVisitor;
import com.fenreren.printer.ast.Node;

/**
 * #pragma.
 */
public class Pragma extends Node {

	public String text;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitPragma(this);
	}
}
