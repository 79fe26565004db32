/*
 * A goto node that refers to its Label node rather than to a name string; it dispatches to
 * visitGoto and ends with a semicolon.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * goto a label.
 */
public class GotoStatement extends Statement {

	public Label label;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitGoto(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
