/* Stand-in for KAON2, which no registry serves: only what impl.kaon2 calls, handed on to Jena. */
package org.semanticweb.kaon2.api.reasoner;

import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;

import java.util.ArrayList;
import java.util.List;

import org.semanticweb.kaon2.api.KAON2Exception;
import org.semanticweb.kaon2.api.logic.Constant;
import org.semanticweb.kaon2.api.logic.Term;
import org.semanticweb.kaon2.api.owl.elements.Individual;

/**
 * Steps through the answer rows: the tuple buffer holds the current row, one term per result
 * variable.
 */
public class Query {
	private final Model model;
	private final com.hp.hpl.jena.query.Query query;
	private final List<Term[]> rows = new ArrayList<Term[]>();
	private Term[] buffer;
	private int position;

	Query(Model model, com.hp.hpl.jena.query.Query query) {
		this.model = model;
		this.query = query;
	}

	public void open() throws KAON2Exception, InterruptedException {
		// In this stub the query runs over an OWL_MEM model, which has no inference, so it matches
		// only the triples stated in the ontology and its imports; KAON2's reasoner also returns
		// answers it infers.
		QueryExecution execution = QueryExecutionFactory.create(query, model);
		try {
			ResultSet results = execution.execSelect();
			List<String> variables = results.getResultVars();
			buffer = new Term[variables.size()];
			while (results.hasNext()) {
				QuerySolution solution = results.nextSolution();
				Term[] row = new Term[variables.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = term(solution.get(variables.get(i)));
				}
				rows.add(row);
			}
		} finally {
			execution.close();
		}
		position = -1;
		next();
	}

	private static Term term(RDFNode node) {
		if (node == null) {
			return null;
		}
		return node.isLiteral() ? new Constant(node.asLiteral()) : new Individual(node.toString());
	}

	public Term[] tupleBuffer() {
		return buffer;
	}

	public boolean afterLast() {
		return position >= rows.size();
	}

	public void next() throws KAON2Exception, InterruptedException {
		position++;
		if (!afterLast()) {
			System.arraycopy(rows.get(position), 0, buffer, 0, buffer.length);
		}
	}

	public void dispose() {
	}
}
