package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * Text printed as it is.
 */
public class Text extends Statement {

	/**
	 * Written out unchanged, so it must already be valid C at its place.
	 */
	public String text;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitText(this);
	}
}
