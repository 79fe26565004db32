package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A literal, printed as it is written.
 */
public class Literal extends Statement {

	/**
	 * No quoting or escaping is added, so a string literal has to carry its own quotes.
	 */
	public String value;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitLiteral(this);
	}
}
