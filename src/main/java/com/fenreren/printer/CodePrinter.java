/*
 * Pretty-prints a tree of C source nodes into one text buffer, acting as the visitor each node
 * calls back through accept. Every visit method appends its construct's text to the shared output
 * buffer and may recurse into child nodes. Layout depends on the shared indent level: a nested
 * construct raises it before visiting its children and lowers it afterwards, and indentLine starts
 * each new line padded with that many tabs. Callers construct or reset the printer, visit a
 * TranslationUnit or single nodes, and then read the text through toString or getOutput.
 */
package com.fenreren.printer;

import com.fenreren.printer.ast.TranslationUnit;
import com.fenreren.printer.ast.preprocessor.ExternC;
import com.fenreren.printer.ast.preprocessor.Ifdef;
import com.fenreren.printer.ast.preprocessor.Pragma;
import com.fenreren.printer.ast.preprocessor.Define;
import com.fenreren.printer.ast.preprocessor.Include;
import com.fenreren.printer.ast.preprocessor.Endif;
import com.fenreren.printer.ast.preprocessor.Ifndef;
import com.fenreren.printer.ast.preprocessor.ErrorDirective;
import com.fenreren.printer.ast.DoWhileStatement;
import com.fenreren.printer.ast.special.Attribute;
import com.fenreren.printer.ast.special.RawText;
import com.fenreren.printer.ast.ArgumentList;
import com.fenreren.printer.ast.ParameterDeclaration;
import com.fenreren.printer.ast.ArrayInitializer;
import com.fenreren.printer.ast.Function;
import com.fenreren.printer.ast.GotoStatement;
import com.fenreren.printer.ast.IfStatement;
import com.fenreren.printer.ast.StructReference;
import com.fenreren.printer.ast.CaseLabel;
import com.fenreren.printer.ast.Label;
import com.fenreren.printer.ast.Offsetof;
import com.fenreren.printer.ast.Operator;
import com.fenreren.printer.ast.ArrayAccess;
import com.fenreren.printer.ast.Cast;
import com.fenreren.printer.ast.Modifiers;
import com.fenreren.printer.ast.Asm;
import com.fenreren.printer.ast.BinaryAssignment;
import com.fenreren.printer.ast.Literal;
import com.fenreren.printer.ast.StructDeclaration;
import com.fenreren.printer.ast.Comment;
import com.fenreren.printer.ast.Assignment;
import com.fenreren.printer.ast.DefaultLabel;
import com.fenreren.printer.ast.FieldDeclaration;
import com.fenreren.printer.ast.TypedefDeclaration;
import com.fenreren.printer.ast.ContinueStatement;
import com.fenreren.printer.ast.Node;
import com.fenreren.printer.ast.FunctionPointer;
import com.fenreren.printer.ast.Type;
import com.fenreren.printer.ast.LocalDeclaration;
import com.fenreren.printer.ast.Block;
import com.fenreren.printer.ast.FunctionPrototype;
import com.fenreren.printer.ast.ArrayType;
import com.fenreren.printer.ast.Conditional;
import com.fenreren.printer.ast.ForStatement;
import com.fenreren.printer.ast.Unary;
import com.fenreren.printer.ast.VariableName;
import com.fenreren.printer.ast.SwitchStatement;
import com.fenreren.printer.ast.Statement;
import com.fenreren.printer.ast.StructInitializer;
import com.fenreren.printer.ast.Sizeof;
import com.fenreren.printer.ast.Typedef;
import com.fenreren.printer.ast.CommentLines;
import com.fenreren.printer.ast.Binary;
import com.fenreren.printer.ast.BreakStatement;
import com.fenreren.printer.ast.MemberAccess;
import com.fenreren.printer.ast.Call;
import com.fenreren.printer.ast.WhileStatement;
import com.fenreren.printer.ast.VariableDeclaration;
import com.fenreren.printer.ast.Identifier;
import com.fenreren.printer.ast.FunctionCast;
import com.fenreren.printer.ast.Text;
import com.fenreren.printer.ast.ReturnStatement;
import com.fenreren.sp.compiler.obfs.common.util.errors.UnexpectedValueException;

/**
 * Printer that pretty-prints Declarations.
 *
 */
public class CodePrinter implements CodeVisitor {
	
	// Main buffer
	protected StringBuffer output;
	
	// Number of tabulation
	protected int indent;
	
	// Newline
	protected String newline;
	
  	/**
  	 * Constructor.
  	 */
  	public CodePrinter() {
  		super();
  		// reset gives indent 0 and an empty buffer before any visit runs.
  		reset();
  		// Defaults to the platform line separator; setNewline can replace it.
  		newline = System.getProperty("line.separator");
  	}
  	
  	/**
  	 * Reset padding and buffer
  	 */
  	public void reset() {
  		// A new buffer is created rather than the old one cleared, so a buffer already taken from
  		// getOutput keeps its text and stops receiving output.
  		indent = 0;
  		output = new StringBuffer();
  	}
  	
  	/**
  	 * Returns the live buffer itself, so later visits keep changing what the caller holds.
  	 */
  	public StringBuffer getOutput() {
  		return output;
  	}
  	
  	/**
  	 * Set newline characters.
  	 */
  	public void setNewline(String newline) {
  		// Affects only newlines appended after this call; text already in the buffer keeps its old
  		// separator.
  		this.newline = newline;	
  	}
  	
  	/**
  	 * Append a newline character.
  	 */
	protected void newLine() {
		appendNewLines(1);
	}
	
  	/**
  	 * Append a chosen number of newline characters.
  	 */
	protected void appendNewLines(int nb) {
		// The pre-decrement runs the body exactly nb times: for nb = 2 it appends at 1 and 0 and
		// stops at -1, and zero or negative nb appends nothing.
		while (--nb >= 0) {
			output.append(this.newline);
		}
	}
	
  	/**
  	 * Append a newline with some padding.
  	 */	
	protected void indentLine(int indent) {
		// The parameter shadows the field, and the loop counts down only this local copy, so the
		// indent field stays unchanged.
		newLine();
		while (--indent >= 0) {
			output.append('\t');
		}
	}
	
    @Override
    public void visitBody(final TranslationUnit body) {
		// Each row holds nodes up to lastIndexes[r]; slots past that index are never read, and a
		// value of -1 makes the row empty.
		final Node[][] rows = body.content.nodes;
		final int[] lastIndexes = body.content.lastIndexes;
		
		// Set after a separator node so that the next ordinary node gets one extra line break,
		// giving a blank line after the separated node.
		boolean needsNewLine = false;
		// This loop form starts at -1 and pre-increments, visiting indexes 0 through length - 1.
		for (int r = -1; ++r < rows.length;) {
			Node[] row = rows[r];
			for (int i = -1; ++i < lastIndexes[r] + 1;) {
				Node n = row[i];
				// Every node is followed by a line break, so the extra break here leaves a blank
				// line before a separator node; consecutive separator nodes each get one and the
				// flag stays set.
				if (n.needsSeparator()) {
					indentLine(indent);
					needsNewLine = true;
				} else if (needsNewLine) {
					indentLine(indent);
					needsNewLine = false;
				}
				n.accept(this);
				// The node decides whether it ends in a semicolon, which is added after its own
				// text and before the line break.
				if (n.needsSemicolon()) {
					output.append(';');
				}
				indentLine(indent);
			}
		}
    }
	
    @Override
    public void visitInclude(final Include in) {
    	// Prints the angle-bracket form; an empty path prints the file name with no directory
    	// prefix, and a path such as "sys" gives "sys/" before the name.
    	output.append("#include <");
    	final String path = in.file.getPath('/');
    	if (!path.equals("")) {
    		output.append(path);
    		output.append('/');
    	}
    	output.append(in.file.getBaseName());
    	// No dot is added here; the extension text follows the base name directly.
    	output.append(in.file.getExtension());
    	output.append(">");
    }
	
    @Override
    public void visitFunction(final Function f) {
    	// The header is followed by a line break at the current indent; a null body leaves only
    	// the header, and no semicolon is added here.
    	writeFunctionHeader(f);
		indentLine(indent);
    	if (f.body != null) {
    		f.body.accept(this);
    	}
    }
    
    /**
     * Definitions go through this hook with printModifiers true, while visitFunctionPrototype
     * calls writeFunctionSignature directly with false.
     */
    protected void writeFunctionHeader(final Function f) {
    	writeFunctionSignature(f, true);
    }
    
	protected void writeFunctionSignature(final Function f, final boolean printModifiers) {
		if (f.documentation != null) {
			// Doc
			f.documentation.accept(this);
			indentLine(indent);
		}
		if (f.pragmas != null) {
			// Pragmas
			for (Pragma pragma : f.pragmas) {
				pragma.accept(this);
				indentLine(indent);
			}
		}
		if (printModifiers && f.callingConvention != null) {
			// calling convention
			f.callingConvention.accept(this);
			output.append(' ');
		}
    	if (f.modifiers != null) {
    		writeFullModifiers(f.modifiers);
    	}
		writeStructType(f.returnType);
		output.append(' ');
		if (printModifiers && f.decorator != null) {
			// Decorator identifier
			f.decorator.accept(this);
			output.append(' ');
		}
		output.append(f.getSymbolName());
		output.append('(');
		// lastParameterIndex -1 means no parameters, printed as "(void)", so a function f
		// returning int appears as "int f(void)".
		final int length = f.lastParameterIndex + 1;
		if (length == 0) {
			output.append("void");
		} else {
			for (int v = -1; ++v < length;) {
				f.parameters[v].accept(this);
				if (v < length - 1) output.append(", ");
			}
		}
		output.append(')');		
	}
	
    @Override
    public void visitArgumentList(final ArgumentList list) {
    	// Parentheses appear only with two or more elements; one element is printed bare and an
    	// empty list prints nothing.
    	final boolean hasParentheses = list.lastIndex >= 1;
    	if (hasParentheses) {
    		output.append('(');
    	}
    	final int length = list.lastIndex + 1;
    	for (int e = -1; ++e < length;) {
    		list.elements[e].accept(this);
    		if (e < length - 1) output.append(',');
    		// Elements are joined by commas without spaces, and after index 20, 40 and so on a
    		// line break follows the comma, so the break comes after the 21st element.
    		if (e != 0 && (e % 20) == 0) {
    			indentLine(indent);
    		}
    	}
    	if (hasParentheses) {
    		output.append(')');
    	}
    }    
	
    @Override
    public void visitBlock(final Block b) {
		// The opening brace stays on the current line; declarations, then statements, each go on
		// their own line one tab deeper, and the closing brace returns to the outer level.
		output.append('{');
    	indent++;
    	for (int n = -1; ++n < b.lastDeclarationIndex + 1;) {
			indentLine(indent);
			b.declarations[n].accept(this);
			// Declarations always end with a semicolon, while statements get one only when
			// needsSemicolon says so.
			output.append(';');
    	}
    	for (int n = -1; ++n < b.lastStatementIndex + 1;) {
    		indentLine(indent);
    		final Statement statement = b.statements[n];
    		statement.accept(this);
    		if (statement.needsSemicolon()) output.append(';');
    	}
		indent--;
		indentLine(indent);
		output.append('}');
    }
 
    @Override
    public void visitVariableDeclaration(final VariableDeclaration vd) {
    	if (vd.modifiers != null) {
    		writeFullModifiers(vd.modifiers);
    	}
    	writeStructType(vd.type);
    	output.append(' ');
    	output.append(new String(vd.name));
    	if (vd.type.isArray()) {
    		// Array lengths print after the name, giving for example "int buf[16] = ..."; the cast
    		// is guarded by isArray.
    		output.append("[" + ((ArrayType)vd.type).length + "]");
    	}    	 		
    	if (vd.initializer != null) {  		
    		output.append(" = ");
    		vd.initializer.accept(this);
    	}
    }
    
    @Override
    public void visitIdentifier(final Identifier id) {
    	// The text comes from the referenced declaration's name, so renaming the declaration
    	// renames every use.
    	output.append(new String(id.declaration.name));
    }
    
    @Override
    public void visitParameterDeclaration(final ParameterDeclaration pd) {
    	writeStructType(pd.type);
    	output.append(' ');
    	output.append(new String(pd.name));
    }    
    
    @Override
    public void visitAssignment(final Assignment assignment) {
    	assignment.left.accept(this);
    	output.append(" = ");
    	assignment.right.accept(this);
    }   
    
    @Override
    public void visitLiteral(final Literal literal) {
    	// The value is appended verbatim; no quoting or escaping happens here.
    	output.append(literal.value);
    }
    
    @Override
    public void visitArrayAccess(final ArrayAccess aa) {
    	aa.array.accept(this);
    	output.append("[");
    	aa.index.accept(this);
    	output.append("]");
    }
    
    @Override
    public void visitCall(final Call methodCall) {
    	// Uses the callee's symbol name, joins arguments with ", ", and a call with no arguments
    	// prints as "name()".
    	output.append(methodCall.function.getSymbolName());
    	output.append('(');
    	final int length = methodCall.lastArgumentIndex + 1;
    	for (int i = -1; ++i < length;) {
    		methodCall.arguments[i].accept(this);
    		if (i < length - 1) output.append(", ");
    	}
    	output.append(')');
    }
    
    @Override
    public void visitBinary(final Binary bn) {
    	if (bn.left != null) {
    		// Each operand is parenthesised only when it asks for it, so a left sum a + b under *
    		// prints "(a + b) * c"; a null operand leaves just the spaced operator.
    		final boolean hasParentheses = bn.left.needsParentheses();
    		if (hasParentheses) output.append('(');
    		bn.left.accept(this);
    		if (hasParentheses) output.append(')');
    	}
		output.append(' ');
		output.append(operatorToString(bn.operator));
		output.append(' ');
    	if (bn.right != null) {
    		final boolean hasParentheses = bn.right.needsParentheses();
    		if (hasParentheses) output.append('(');
    		bn.right.accept(this);
    		if (hasParentheses) output.append(')');
    	}
    }    
    
    @Override
    public void visitIf(final IfStatement ifToken) {
    	output.append("if (");
    	ifToken.condition.accept(this);
    	output.append(")");
    	// A non-block branch moves one tab deeper on the next line; a block stays at the current
    	// level because visitBlock indents its own contents.
    	boolean shouldIndent = ! ifToken.thenStatement.isBlock();
    	if (shouldIndent) indent++;
    	indentLine(indent);
    	ifToken.thenStatement.accept(this);
    	if (ifToken.thenStatement.needsSemicolon()) output.append(';');
    	if (shouldIndent) indent--;
    	if (ifToken.elseStatement != null) {
	    	indentLine(indent);
	    	// else goes on its own line at the outer level, and its branch follows the same indent
	    	// rule as the then branch.
	    	output.append("else");
	    	boolean shouldIndentElse = ! ifToken.elseStatement.isBlock();
	    	if (shouldIndentElse) indent++;
	    	indentLine(indent);
	    	ifToken.elseStatement.accept(this);
	    	if (ifToken.elseStatement.needsSemicolon()) output.append(';');
	    	if (shouldIndentElse) indent--;    		
    	}
    }
    
    @Override
    public void visitCast(final Cast c) {
		output.append('(');
		writeStructType(c.type);
		output.append(')');
		// needsParentheses is asked twice, so both answers must agree for the brackets to balance.
		if (c.expression.needsParentheses()) {
			output.append('(');
		}
		c.expression.accept(this);
		if (c.expression.needsParentheses()) {
			output.append(')');
		}
    }
	
	/**
	 * Several constants share one token: Multiply and Pointer both give "*", BitwiseAnd and
	 * Address both give "&", so the node kind decides between unary and binary use; a constant
	 * with no case here throws UnexpectedValueException.
	 */
	private String operatorToString(final Operator operator) {
		switch (operator) {
			case Plus:
				return "+";
			case Minus:
				return "-";
			case Multiply:
				return "*";
			case Divide:
				return "/";
			case Remainder:
				return "%";
			case Lower:
				return "<";
			case LowerOrEqual:
				return "<=";
			case Greater:
				return ">";
			case GreaterOrEqual:
				return ">=";
			case Equal:
				return "==";
			case NotEqual:
				return "!=";
			case LeftShift:
				return "<<";
			case RightShift:
				return ">>";
			case And:
				return "&&";
			case Or:
				return "||";
			case Not:
				return "!";
			case BitwiseAnd:
				return "&";
			case BitwiseOr:
				return "|";
			case BitwiseXor:
				return "^";
			case Increment:
				return "++";
			case Decrement:
				return "--";
			case Address:
				return "&";
			case AssignmentDivide:
				return "/=";
			case AssignmentMinus:
				return "-=";
			case AssignmentMultiply:
				return "*=";
			case AssignmentPlus:
				return "+=";
			case Pointer:
				return "*";
			case AssignmentBitwiseAnd:
				return "&=";
			case AssignmentBitwiseOr:
				return "|=";
			case AssignmentLeftShift:
				return "<<=";
			case AssignmentRightShift:
				return ">>=";
			case AssignmentBitwiseXor:
				return "^=";
			case AssignmentRemainder:
				return "%=";
			case BitwiseComplement:
				return "~";
			default:
				throw new UnexpectedValueException();
		}
    }
    
    @Override
    public void visitGoto(final GotoStatement token) {
    	output.append("goto ");
    	// The label's name is appended as stored; the semicolon comes from the caller.
    	output.append(token.label.name);    	
    }
    
    @Override
    public void visitLabel(final Label l) {
    	// No line break follows the colon; line layout is left to the enclosing block.
    	output.append(l.name);
    	output.append(": ");
    }
   
    @Override
    public void visitReturn(final ReturnStatement token) {
		// With a value this gives "return x", otherwise a bare "return"; the semicolon comes from
		// the caller.
		output.append("return");
		if (token.value != null) {
			output.append(" ");
			token.value.accept(this);
		}
    }
    
    @Override
    public void visitBreak(final BreakStatement token) {
    	output.append("break");
    }
    
    @Override
    public void visitUnary(final Unary unary) {
    	// prefix decides where the operator goes, giving "-x" or "*p" before the operand and "i++"
    	// after it.
    	if (unary.prefix) {
    		// Prefix
    		output.append(operatorToString(unary.operator));
    	}
		// A compound operand is bracketed, so a pointer operator over p + 1 prints "*(p + 1)".
		final boolean hasParentheses = unary.operand.needsParentheses();
		if (hasParentheses) output.append('(');
		unary.operand.accept(this);
		if (hasParentheses) output.append(')');
    	if (! unary.prefix) {
    		// Suffix
    		output.append(operatorToString(unary.operator));
    	}
    }
 
    @Override
    public void visitContinue(final ContinueStatement token) {
    	output.append("continue");
    }

    @Override
    public void visitFor(final ForStatement forToken) {
    	// Each header part may be null and leaves an empty slot, so a loop with none prints
    	// "for(;;)".
    	output.append("for(");
    	if (forToken.initialization != null) forToken.initialization.accept(this);
    	output.append(";");
    	if (forToken.condition != null) forToken.condition.accept(this);
    	output.append(";");
    	if (forToken.update != null) forToken.update.accept(this);
    	output.append(")");
		// The body goes on the next line at the same indent level, unlike if and do; a null body
		// prints nothing after the header line.
		indentLine(indent);
		if (forToken.body != null) {
	    	forToken.body.accept(this);
	    	if (forToken.body.needsSemicolon()) output.append(';');
		}
    }
    
    @Override
    public void visitWhile(final WhileStatement whileToken) {
    	// Laid out like visitFor, but condition and body are both dereferenced without a null
    	// check.
    	output.append("while(");
    	whileToken.condition.accept(this);
    	output.append(")");
		indentLine(indent);
    	whileToken.body.accept(this);
    	if (whileToken.body.needsSemicolon()) output.append(';');    	
    }
    
    @Override
    public void visitComment(final Comment cmt) {
    	// The text is inserted verbatim between the markers on one line.
    	output.append("/* ");
    	output.append(cmt.text);
    	output.append(" */");
    }  
  
    @Override
    public void visitLocalDeclaration(final LocalDeclaration token) {
    	// A const local prints its const between type and name, so modifiers static and const with
    	// type int and name n give "static int const n".
    	final boolean constAfterType = token.modifiers != null && token.modifiers.isConst();
    	if (constAfterType) {
    		writeModifiers(token.modifiers);
    	} else if (token.modifiers != null) {
    		writeFullModifiers(token.modifiers);
    	}
    	writeStructType(token.type);
    	output.append(' ');
    	if (constAfterType) output.append("const ");
    	output.append(new String(token.name));
    	// The suffix node is printed right after the name and before any array brackets or
    	// initializer.
    	if (token.suffix != null) token.suffix.accept(this);
    	if (token.type.isArray()) { // array
    		output.append("[" + ((ArrayType)token.type).length + "]");
    	} 
    	if (token.initializer != null) {
    		output.append(" = ");
    		token.initializer.accept(this);
    	}
    }
    
    private void writeFullModifiers(final Modifiers modifiers) {
    	// Keywords appear in a fixed order, static, extern, inline, volatile, const, each with its
    	// own trailing space.
    	if (modifiers.isStatic()) output.append("static ");
		if (modifiers.isExtern()) output.append("extern ");
		if (modifiers.isInline()) output.append(getInlineKeyword());
		if (modifiers.isVolatile()) output.append("volatile ");
		if (modifiers.isConst()) output.append("const ");
    }
    
    /**
     * Same as writeFullModifiers but never prints const, for callers that place const themselves.
     */
    private void writeModifiers(final Modifiers modifiers) {
    	if (modifiers.isStatic()) output.append("static ");
		if (modifiers.isExtern()) output.append("extern ");
		if (modifiers.isInline()) output.append(getInlineKeyword());
		if (modifiers.isVolatile()) output.append("volatile ");
    }

	/**
	 * Subclasses may override this; the returned text is appended directly, so it must carry its
	 * own trailing space.
	 */
	public String getInlineKeyword() {
		return "inline ";
	}
    
	private void writeStructType(final Type type) {
		// Struct types get the "struct " prefix; every type printed by this class goes through
		// here.
		if (type.isStruct()) output.append("struct ");
		output.append(type.getName());
	}    
	
	@Override
	public void visitArrayInitializer(final ArrayInitializer ai) {
		// Elements start on a new line one level deeper and the closing brace returns to the outer
		// level; an empty initializer prints the brace pair on separate lines.
		output.append("{");
		indent++;
		indentLine(indent);
		final int length = ai.lastIndex + 1;
		for (int i = -1; ++i < length;) {
			ai.elements[i].accept(this);
			if (i < length - 1) {
				output.append(", ");
				// Since && binds tighter than ||, a break follows every element at index 20, 40
				// and so on and every StructReference element, but never the last one.
				if (i != 0 && (i % 20) == 0 || ai.elements[i] instanceof StructReference) {
					indentLine(indent);
				}
			}			
		}
		indent--;
		indentLine(indent);
		output.append("}");		
	}

	@Override
	public void visitStructInitializer(final StructInitializer si) {
		// Same layout as visitArrayInitializer, except that every element after the first starts
		// on its own line.
		output.append("{");
		indent++;
		indentLine(indent);
		final int length = si.lastIndex + 1;
		for (int i = -1; ++i < length;) {
			si.elements[i].accept(this);
			if (i < length - 1) {
				output.append(", ");
				indentLine(indent);
			}
		}
		indent--;
		indentLine(indent);
		output.append("}");
	}
	
	@Override
	public void visitMemberAccess(final MemberAccess ma) {
		// The target is bracketed when it asks for it, giving for example "(*p).x".
		final boolean hasParentheses = ma.target.needsParentheses();
		if (hasParentheses) output.append('(');
		ma.target.accept(this);
		if (hasParentheses) output.append(')');
		// accessKind 0 prints ".", 1 prints "->", and any other value throws
		// UnexpectedValueException.
		if (ma.accessKind == 0) {
			output.append('.');
		} else if (ma.accessKind == 1) {
			output.append("->");
		} else {
			throw new UnexpectedValueException();
		}
		output.append(new String(ma.field.name));
	}

	@Override
	public void visitFieldDeclaration(final FieldDeclaration fd) {
    	if (fd.modifiers != null) {
    		writeFullModifiers(fd.modifiers);
    	}
    	writeStructType(fd.type);
    	output.append(' ');
    	output.append(new String(fd.name));
    	if (fd.type.isArray()) { // array
    		output.append("[" + ((ArrayType)fd.type).length + "]");
    	}  		
	}

	@Override
	public void visitVariableName(final VariableName vn) {
		output.append(new String(vn.declaration.name));
	}
	
	@Override
	public void visitStructDeclaration(final StructDeclaration sd) {
		writeStructType(sd.structType);
		if (sd.withBody) {
			// The brace goes on its own line at the outer level, because indentLine runs before
			// indent is raised; each field then sits one level deeper.
			indentLine(indent);
			indent++;
			output.append('{');
	    	final int length = sd.structType.lastFieldIndex + 1;
	    	for (int i = -1; ++i < length;) {
				indentLine(indent);
	    		final FieldDeclaration fd = sd.structType.fields[i];
	    		fd.accept(this);
	    		if (fd.needsSemicolon()) {
	    			output.append(';');
	    		}
	    	}
			indent--;
			indentLine(indent);
			// The closing brace is not followed by a semicolon here; the caller adds it when
			// needed.
			output.append('}');
		}
	}
	
	@Override
	public void visitDefine(final Define d) {
		if (d.documentation != null) {
			d.documentation.accept(this);
			indentLine(indent);
		}
		// A literal value takes precedence over an expression; when both are null the line ends
		// after the name and a space.
		output.append("#define "); 
		output.append(d.name);
		output.append(' ');
		if (d.value != null) {
			// Literal
			output.append(d.value);
		} else if (d.expression != null) {
			// Expression
			output.append('(');
			d.expression.accept(this);
			output.append(')');
		}
	}

	@Override
	public void visitEndif(final Endif endif) {
		output.append("#endif");
	}

	@Override
	public void visitExternC(final ExternC ec) {
		if (ec.opening) {
			// Both the opening and the closing form start with a tab rather than using the indent
			// level.
			output.append("\textern \"C\" {");
		} else {
			output.append("\t}");
		}
	}

	@Override
	public void visitIfdef(final Ifdef ifdef) {
		output.append("#ifdef ");
		output.append(new String(ifdef.name));
	}

	@Override
	public void visitIfndef(final Ifndef ifndef) {
		output.append("#ifndef ");
		output.append(new String(ifndef.name));	
	}

	@Override
	public void visitSizeof(final Sizeof sizeof) {
		// Only the type form is printed; the name goes through writeStructType.
		output.append("sizeof(");
		writeStructType(sizeof.type);
		output.append(")");
	}
	
	@Override
	public void visitOffsetof(final Offsetof offsetof) {
		// The type and member are separated by a comma with no space.
		output.append("offsetof(");
		writeStructType(offsetof.type);
		output.append(',');
		output.append(new String(offsetof.member));
		output.append(')');
	}
	
	@Override
	public void visitDoWhile(final DoWhileStatement dw) {
		output.append("do");
		// A non-block body moves one tab deeper; the while clause then returns to the outer level
		// on its own line.
		boolean shouldIndent = ! dw.body.isBlock();
		if (shouldIndent) indent++;
		indentLine(indent);
		dw.body.accept(this);
		if (dw.body.needsSemicolon()) output.append(';');
		if (shouldIndent) indent--;
    	indentLine(indent);
		output.append("while(");
		dw.condition.accept(this);
		output.append(")");
	}
	
	@Override
	public void visitCase(final CaseLabel caseToken) {
		// The label ends with " : " and no line break, so the labelled statement's layout comes
		// from the enclosing block.
		output.append("case ");
		caseToken.value.accept(this);
		output.append(" : ");
	}
	
	@Override
	public void visitDefault(final DefaultLabel defaultToken) {
		output.append("default : ");
	}

	@Override
	public void visitSwitch(final SwitchStatement switchToken) {
		output.append("switch (");
		switchToken.expression.accept(this);
		output.append(")");
		// The body goes on the next line at the same indent level, and no semicolon is added after
		// it.
		indentLine(indent);
		switchToken.body.accept(this);
	}

	@Override
	public void visitTypedef(final Typedef td) {
		output.append("typedef ");
		// Type and name are both optional; a type without a name leaves a trailing space.
		if (td.type != null) {
			writeStructType(td.type);
			output.append(' ');
		}
		if (td.name != null) {
			output.append(new String(td.name));
		}
	}

	@Override
	public void visitFunctionPrototype(final FunctionPrototype fp) {
		writeFunctionSignature(fp.function, false);		
	}

	@Override
	public void visitBinaryAssignment(final BinaryAssignment ba) {
		// Neither side is parenthesised here, unlike visitBinary, so grouping must already come
		// from the operand nodes.
		ba.left.accept(this);
		output.append(" ");
		output.append(operatorToString(ba.operator));
		output.append(" ");
		ba.right.accept(this);
	}
	
	@Override
	public void visitConditional(final Conditional c) {
		// None of the three parts is bracketed here.
		c.condition.accept(this);
		output.append(" ? ");
		c.whenTrue.accept(this);
		output.append(" : ");
		c.whenFalse.accept(this);
	}
	
	@Override
	public void visitFunctionCast(final FunctionCast fc) {
		// The function node is bracketed and the arguments follow as in visitCall, giving for
		// example "(fn)(a, b)".
		output.append('(');
		fc.function.accept(this);
		output.append(')');
    	output.append('(');
    	final int length = fc.lastArgumentIndex + 1;
    	for (int i = -1; ++i < length;) {
    		fc.arguments[i].accept(this);
    		if (i < length - 1) output.append(", ");
    	}
    	output.append(')');		
	}

	@Override
	public void visitFunctionPointer(final FunctionPointer fp) {
		if (fp.modifiers != null) {
			writeFullModifiers(fp.modifiers);
		}
		// No space is added before "(*"; return type int, name cb, arraySize 4 and parameters int
		// and char print as "int(*cb[4])(int, char)".
		writeStructType(fp.signature.returnType);
		output.append("(*");
		if (fp.pointerModifiers != null) {
			writeFullModifiers(fp.pointerModifiers);
		}		
		output.append(new String(fp.name));
		if (fp.arraySize > 0) {
			output.append("[");
			output.append(Integer.toString(fp.arraySize));
			output.append("]");
		}
		output.append(")(");
		// Only parameter types are written, not names, and no parameters gives "()" rather than
		// the "(void)" of writeFunctionSignature.
		for (int a = -1; ++a < fp.signature.lastParameterIndex + 1;) {
			writeStructType(fp.signature.parameters[a].type);
			if (a < fp.signature.lastParameterIndex) {
				output.append(", ");
			}
		}
		output.append(")");
		if (fp.initializer != null) {
			output.append(" = ");
			fp.initializer.accept(this);
		}		
	}

	@Override
	public void visitStructReference(final StructReference sr) {
		// Prints only the target's symbol name, which is how struct references appear inside
		// initializers.
		output.append(sr.target.getSymbolName());
	}

	@Override
	public void visitTypedefDeclaration(final TypedefDeclaration td) {
		// Any declaration node can follow the keyword; its own visit method supplies the rest.
		output.append("typedef ");
		td.declaration.accept(this);
	}

	@Override
	public void visitText(final Text t) {
		output.append(t.text);
	}

	@Override
	public void visitPragma(final Pragma p) {
		output.append("#pragma");
		output.append(' ');
		output.append(p.text);
	}

	@Override
	public void visitAttribute(final Attribute a) {
		// Uses the double-parenthesis attribute syntax, with the value inserted verbatim.
		output.append("__attribute__((");
		output.append(a.value);
		output.append("))");
	}

	@Override
	public void visitRaw(final RawText r) {
		output.append(r.text);
	}

	@Override
	public void visitAsm(final Asm asm) {
		// The code goes inside quotes unescaped, with a space on each side of the whole construct.
		output.append(' ').append("__asm(\"").append(asm.code).append("\")").append(' ');
	}

	@Override
	public void visitComments(final CommentLines cmt) {
		final char[][] comments = cmt.lines;
		final int len = comments.length;
		switch (cmt.kind) {
			// 1: block comment, 3: documentation comment, others: line comments
			case 1:
			case 3:
				output.append(cmt.kind == 1 ? "/* " : "/**");
				indentLine(indent);
				for (int i = -1; ++i < len;) {
					output.append(" * ");
					output.append(comments[i]);
					indentLine(indent);
				}
				output.append(" */");
				break;
			default:
				// Line comments put a break between lines but none after the last, so a list with
				// zero lines prints nothing.
				for (int i = -1; ++i < len;) {
					output.append("// ");
					output.append(comments[i]);
					if (i < len - 1) {
						indentLine(indent);
					}
				}				
		}
	}

	@Override
	public void visitError(final ErrorDirective e) {
		// isError chooses "#error" or "#warning", and the message is quoted verbatim.
		output.append(e.isError ? "#error" : "#warning");
		output.append(" \"");
		output.append(e.message);
		output.append("\"");
	}
	
  	/**
  	 * Return the printed code.
  	 */	
	@Override
	public String toString() {
		// Returns a snapshot of the buffer; output added later does not change the returned
		// String.
		return output.toString();
	}
}
