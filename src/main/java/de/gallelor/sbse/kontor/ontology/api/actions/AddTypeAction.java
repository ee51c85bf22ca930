/*
 * Data action that gives an existing individual an additional concept as its type through the data
 * writer.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public class AddTypeAction extends AbstractDataAction {
	private Individual i;
	private Concept c;

	public AddTypeAction(Individual i, Concept c) {
		this.i = i;
		this.c = c;
	}

	@Override
	public void execute(DataWriter dw) throws KBContentException {
		dw.addType(i, c);
	}

	@Override
	public String toString() {
		return "[AddTypeAction " + i.getURI() + " " + c.getURI() + "]";
	}
}
