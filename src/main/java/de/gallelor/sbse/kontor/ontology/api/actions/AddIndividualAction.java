/*
 * Data action that adds an individual through the data writer, either as an individual plus a
 * concept or as a single RichIndividual carrying its own details.
 */
package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.RichIndividual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public class AddIndividualAction extends AbstractDataAction {

	private Individual iNew;
	private Concept c;

	private RichIndividual ri;

	public AddIndividualAction(Individual iNew, Concept c) {
		this.iNew = iNew;
		this.c = c;
	}

	public AddIndividualAction(RichIndividual ri) {
		this.ri = ri;
	}

	@Override
	public void execute(DataWriter dw) throws KBContentException {
		// Only the RichIndividual constructor sets ri, so its nullness picks the branch; e.g. new
		// AddIndividualAction(i, c) leaves ri null and calls addIndividual(i, c).
		if (ri == null) {
			dw.addIndividual(iNew, c);
		} else {
			dw.addIndividual(ri);
		}
	}

	@Override
	public String toString() {
		if (ri == null) {
			return "[AddIndividualAction " + iNew.getURI() + " "
					+ c.getURI() + "]";
		}
		return "[AddIndividualAction " + ri.getURI() + "]";
	}
}
