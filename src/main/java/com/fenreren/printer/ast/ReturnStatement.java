package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * return, with an optional value.
 */
public class ReturnStatement extends Statement {

	/** May be null. */
	public Node value;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitReturn(this);
	}

	/**
	 * ';' follows whether or not the statement has a value.
	 */
	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
