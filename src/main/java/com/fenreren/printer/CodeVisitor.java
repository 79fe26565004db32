/*
 * Declares one void callback for each kind of C syntax node, the visitor side of double dispatch:
 * a node's accept method passes itself to the matching method here. This lets an implementation
 * such as CodePrinter receive the concrete node type without casting. Because every method returns
 * void, an implementation keeps its result in its own state; PrintExample reads CodePrinter's
 * output from its string form after the walk.
 */
package com.fenreren.printer;

import com.fenreren.printer.ast.ArgumentList;
import com.fenreren.printer.ast.ArrayAccess;
import com.fenreren.printer.ast.ArrayInitializer;
import com.fenreren.printer.ast.Asm;
import com.fenreren.printer.ast.Assignment;
import com.fenreren.printer.ast.Binary;
import com.fenreren.printer.ast.BinaryAssignment;
import com.fenreren.printer.ast.Block;
import com.fenreren.printer.ast.BreakStatement;
import com.fenreren.printer.ast.Call;
import com.fenreren.printer.ast.CaseLabel;
import com.fenreren.printer.ast.Cast;
import com.fenreren.printer.ast.Comment;
import com.fenreren.printer.ast.CommentLines;
import com.fenreren.printer.ast.Conditional;
import com.fenreren.printer.ast.ContinueStatement;
import com.fenreren.printer.ast.DefaultLabel;
import com.fenreren.printer.ast.DoWhileStatement;
import com.fenreren.printer.ast.FieldDeclaration;
import com.fenreren.printer.ast.ForStatement;
import com.fenreren.printer.ast.Function;
import com.fenreren.printer.ast.FunctionCast;
import com.fenreren.printer.ast.FunctionPointer;
import com.fenreren.printer.ast.FunctionPrototype;
import com.fenreren.printer.ast.GotoStatement;
import com.fenreren.printer.ast.Identifier;
import com.fenreren.printer.ast.IfStatement;
import com.fenreren.printer.ast.Label;
import com.fenreren.printer.ast.Literal;
import com.fenreren.printer.ast.LocalDeclaration;
import com.fenreren.printer.ast.MemberAccess;
import com.fenreren.printer.ast.Offsetof;
import com.fenreren.printer.ast.ParameterDeclaration;
import com.fenreren.printer.ast.ReturnStatement;
import com.fenreren.printer.ast.Sizeof;
import com.fenreren.printer.ast.StructDeclaration;
import com.fenreren.printer.ast.StructInitializer;
import com.fenreren.printer.ast.StructReference;
import com.fenreren.printer.ast.SwitchStatement;
import com.fenreren.printer.ast.Text;
import com.fenreren.printer.ast.TranslationUnit;
import com.fenreren.printer.ast.Typedef;
import com.fenreren.printer.ast.TypedefDeclaration;
import com.fenreren.printer.ast.Unary;
import com.fenreren.printer.ast.VariableDeclaration;
import com.fenreren.printer.ast.VariableName;
import com.fenreren.printer.ast.WhileStatement;
import com.fenreren.printer.ast.preprocessor.Define;
import com.fenreren.printer.ast.preprocessor.Endif;
import com.fenreren.printer.ast.preprocessor.ErrorDirective;
import com.fenreren.printer.ast.preprocessor.ExternC;
import com.fenreren.printer.ast.preprocessor.Ifdef;
import com.fenreren.printer.ast.preprocessor.Ifndef;
import com.fenreren.printer.ast.preprocessor.Include;
import com.fenreren.printer.ast.preprocessor.Pragma;
import com.fenreren.printer.ast.special.Attribute;
import com.fenreren.printer.ast.special.RawText;

/**
 * A visitor of the C syntax tree: one method for each kind of node.
 */
public interface CodeVisitor {

	/**
	 * Entry point: TranslationUnit has no accept method, so callers invoke this directly with a
	 * unit whose NodeTable rows hold the top-level nodes.
	 */
	void visitBody(final TranslationUnit translationUnit);

	void visitInclude(final Include include);

	/**
	 * Reached from Function.accept for a full definition; a FunctionPrototype goes to
	 * visitFunctionPrototype instead, even though it holds a Function.
	 */
	void visitFunction(final Function function);

	void visitArgumentList(final ArgumentList argumentList);

	void visitBlock(final Block block);

	/**
	 * Receives VariableDeclaration, the global form; locals go to visitLocalDeclaration and struct
	 * fields to visitFieldDeclaration.
	 */
	void visitVariableDeclaration(final VariableDeclaration variableDeclaration);

	/**
	 * Identifier and VariableName both hold a Declaration but arrive at separate methods, this one
	 * and visitVariableName.
	 */
	void visitIdentifier(final Identifier identifier);

	void visitParameterDeclaration(final ParameterDeclaration parameterDeclaration);

	void visitAssignment(final Assignment assignment);

	void visitLiteral(final Literal literal);

	void visitArrayAccess(final ArrayAccess arrayAccess);

	void visitCall(final Call call);

	void visitBinary(final Binary binary);

	/**
	 * Called by IfStatement.accept, whose else branch may be null.
	 */
	void visitIf(final IfStatement ifStatement);

	void visitCast(final Cast cast);

	void visitGoto(final GotoStatement gotoStatement);

	void visitLabel(final Label label);

	/**
	 * Called by ReturnStatement.accept; its value may be null for a bare return.
	 */
	void visitReturn(final ReturnStatement returnStatement);

	void visitBreak(final BreakStatement breakStatement);

	void visitUnary(final Unary unary);

	void visitContinue(final ContinueStatement continueStatement);

	void visitFor(final ForStatement forStatement);

	void visitWhile(final WhileStatement whileStatement);

	/**
	 * Receives a single-line Comment; CommentLines goes to visitComments instead.
	 */
	void visitComment(final Comment comment);

	void visitLocalDeclaration(final LocalDeclaration localDeclaration);

	void visitArrayInitializer(final ArrayInitializer arrayInitializer);

	void visitStructInitializer(final StructInitializer structInitializer);

	void visitMemberAccess(final MemberAccess memberAccess);

	void visitFieldDeclaration(final FieldDeclaration fieldDeclaration);

	void visitVariableName(final VariableName variableName);

	void visitStructDeclaration(final StructDeclaration structDeclaration);

	void visitDefine(final Define define);

	void visitEndif(final Endif endif);

	void visitExternC(final ExternC externC);

	void visitIfdef(final Ifdef ifdef);

	void visitIfndef(final Ifndef ifndef);

	void visitSizeof(final Sizeof sizeof);

	void visitOffsetof(final Offsetof offsetof);

	void visitDoWhile(final DoWhileStatement doWhileStatement);

	/**
	 * Called by CaseLabel.accept; DefaultLabel uses visitDefault.
	 */
	void visitCase(final CaseLabel caseLabel);

	void visitDefault(final DefaultLabel defaultLabel);

	void visitSwitch(final SwitchStatement switchStatement);

	void visitTypedef(final Typedef typedef);

	void visitFunctionPrototype(final FunctionPrototype functionPrototype);

	/**
	 * Compound assignments such as += arrive here; plain ones go to visitAssignment.
	 */
	void visitBinaryAssignment(final BinaryAssignment binaryAssignment);

	void visitConditional(final Conditional conditional);

	/**
	 * Receives FunctionCast, a call through an expression node; calls of a known Function node go
	 * to visitCall.
	 */
	void visitFunctionCast(final FunctionCast functionCast);

	void visitFunctionPointer(final FunctionPointer functionPointer);

	/**
	 * Called by StructReference.accept; its target is a Function node.
	 */
	void visitStructReference(final StructReference structReference);

	void visitTypedefDeclaration(final TypedefDeclaration typedefDeclaration);

	void visitText(final Text text);

	void visitPragma(final Pragma pragma);

	void visitAttribute(final Attribute attribute);

	void visitRaw(final RawText rawText);

	void visitAsm(final Asm asm);

	/**
	 * Receives multi-line CommentLines, whose kind field selects block, documentation or line
	 * comment style.
	 */
	void visitComments(final CommentLines commentLines);

	/**
	 * ErrorDirective covers both #error and #warning, and its isError flag tells them apart.
	 */
	void visitError(final ErrorDirective errorDirective);
}
