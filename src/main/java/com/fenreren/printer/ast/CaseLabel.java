package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A case label of a switch.
 */
public class CaseLabel extends Statement {

	/**
	 * The case value. The statements that follow it sit in the switch body.
	 */
	public Node value;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitCase(this);
	}
}
