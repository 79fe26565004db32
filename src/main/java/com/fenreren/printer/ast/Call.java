package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A call of a function.
 */
public class Call extends Statement {

	/**
	 * This is the Function node itself, so the call shows that function's getSymbolName.
	 */
	public Function function;

	public Node[] arguments;

	/** Index of the last argument, -1 for none. */
	public int lastArgumentIndex = -1;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitCall(this);
	}

	@Override
	public boolean needsSemicolon() {
		return true;
	}
}
