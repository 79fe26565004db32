package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A for loop; each part may be null.
 */
public class ForStatement extends Statement {

	public Node initialization;

	public Node condition;

	public Node update;

	/**
	 * The loop ends with this body, so the loop needs no ';' of its own.
	 */
	public Statement body;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitFor(this);
	}
}
