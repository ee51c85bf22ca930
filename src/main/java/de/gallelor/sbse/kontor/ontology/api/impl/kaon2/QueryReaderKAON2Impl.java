package de.gallelor.sbse.kontor.ontology.api.impl.kaon2;

import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;

import java.util.ArrayList;
import java.util.List;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.Namespaces;
import org.semanticweb.kaon2.api.logic.Term;
import org.semanticweb.kaon2.api.reasoner.Query;
import org.semanticweb.kaon2.api.reasoner.Reasoner;

/**
 * Implements the query methods
 */
public class QueryReaderKAON2Impl implements QueryReader {

	// The dataset we operate on
	private KBaseKAON2Impl kBase;

	/**
	 * Every query reads kBase.getOntology() at call time, so it sees the current ontology,
	 * including any imports.
	 */
	public QueryReaderKAON2Impl(KBaseKAON2Impl vkBase) {
		this.kBase = vkBase;
	}

	/**
	 * Executes a query, returns each result row as a list of Strings
	 */
	public List<List<String>> exectuteQuery(String query) {

		// first we create the result object, which must not be a string cause
		// we have differnt datatypes coming up...
		List<List<String>> resultRows = new ArrayList<List<String>>();

		try {
			// Each call builds a new reasoner over the current ontology and disposes of it after
			// the rows are read.
			Reasoner reasoner = kBase.getOntology().createReasoner();
			Query kaon2query = reasoner.createQuery(Namespaces.INSTANCE, query);
			kaon2query.open();

			// Execute the query
			Term[] outputBuffer = kaon2query.tupleBuffer();
			while (!kaon2query.afterLast()) {
				ArrayList<String> row = new ArrayList<String>();
				for (int i = 0; i < outputBuffer.length; i++) {
					// The columns keep the order of the query's select variables.
					row.add(outputBuffer[i].toString());
				}
				resultRows.add(row);
				kaon2query.next();
			}

			kaon2query.dispose();
			reasoner.dispose();
		} catch (KAON2Exception e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return resultRows;
	}

	/**
	 * Executes a query, returns the result as Strings
	 */
	public String executeQuery(String query) {

		// first we create the result object, which must not be a string cause
		// we have differnt datatypes coming up...
		String resultStrings = "";

		try {
			Reasoner reasoner = kBase.getOntology().createReasoner();
			Query kaon2query = reasoner.createQuery(Namespaces.INSTANCE, query);
			kaon2query.open();

			// Execute the query
			Term[] outputBuffer = kaon2query.tupleBuffer();
			while (!kaon2query.afterLast()) {
				for (int i = 0; i < outputBuffer.length; i++) {
					// Values are joined with no separator. Rows ("a","b") and ("c","d") give
					// "abcd".
					resultStrings = resultStrings + outputBuffer[i].toString();
				}
				kaon2query.next();
			}

			kaon2query.dispose();
			reasoner.dispose();
		} catch (KAON2Exception e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return resultStrings;
	}

	/**
	 * Executes a query, returns the result as a list of entities
	 */
	public List<KBEntity> executeQueryForKBEntities(String query) {

		// first we create the result object, which must not be a string cause
		List<KBEntity> result = new ArrayList<KBEntity>();

		// The query text is printed on every call.
		System.out.println("Querying with... " + query);

		// we have differnt datatypes coming up...
		try {
			Reasoner reasoner = kBase.getOntology().createReasoner();
			Query kaon2query = reasoner.createQuery(Namespaces.INSTANCE, query);
			kaon2query.open();

			// Execute the query
			Term[] outputBuffer = kaon2query.tupleBuffer();
			while (!kaon2query.afterLast()) {
				for (int i = 0; i < outputBuffer.length; i++) {
					// Every column of every row becomes a separate Concept, so 2 variables and 3
					// rows give 6 entities.
					result.add(new Concept(outputBuffer[i].toString()));
				}

				kaon2query.next();
			}

			kaon2query.dispose();
			reasoner.dispose();
		} catch (KAON2Exception e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * executes a triple query, returns the result as Strings
	 */
	public String executeTripleQuery(String subject, String predicate,
			String obj) {

		String selectStatement = "";

		StringBuffer varBuffer = new StringBuffer();

		// we have to add the angular brackets to strings, but not to variables
		if (subject.startsWith("?")) {
			varBuffer.append(subject + " ");
		} else {
			if (!subject.startsWith("rdf:"))
				subject = "<" + subject + ">";
		}

		if (predicate.startsWith("?")) {
			varBuffer.append(predicate + " ");
		} else {
			if (!predicate.startsWith("rdf:"))
				predicate = "<" + predicate + ">";

		}

		if (obj.startsWith("?")) {
			varBuffer.append(obj);
		} else {
			if (!obj.startsWith("rdf:"))
				obj = "<" + obj + ">";
		}

		// If none of the three terms is a variable, the select list is empty.
		String selectVars = varBuffer.toString();

		// and now we execute the query with it
		selectStatement = "SELECT " + selectVars + " WHERE { " + subject + " "
				+ predicate + " " + obj + " }";

		return executeQuery(selectStatement);
	}

	public List<KBEntity> executeKeywordQueryForKBEntities(String keywordQuery) {
		// Keyword search goes through the base class, not the reasoner.
		return kBase.searchEntities(keywordQuery);
	}

}
