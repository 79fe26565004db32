package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A label that goto jumps to.
 */
public class Label extends Statement {

	/**
	 * The text written before the colon. GotoStatement refers to this node.
	 */
	public String name;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitLabel(this);
	}
}
