package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * The default label of a switch.
 */
public class DefaultLabel extends Statement {

	/**
	 * It has no value, and needsSemicolon keeps its default of false.
	 */
	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitDefault(this);
	}
}
