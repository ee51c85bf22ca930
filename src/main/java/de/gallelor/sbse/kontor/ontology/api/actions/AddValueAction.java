package de.gallelor.sbse.kontor.ontology.api.actions;

import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.DatatypeProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.exceptions.KBContentException;

@SuppressWarnings("serial")
public class AddValueAction extends AbstractDataAction {

	// setting a value for a datatypeproperty
	private Individual i;
	private DatatypeProperty dp;
	private Object value;

	// setting a connection between two individuals via an objectproperty
	private Individual iSubject;
	private ObjectProperty op;
	private Individual iObject;

	public AddValueAction(Individual i, DatatypeProperty dp, Object value) {
		this.i = i;
		this.dp = dp;
		this.value = value;
	}

	public AddValueAction(Individual iSubject, ObjectProperty op,
			Individual iObject) {
		this.iSubject = iSubject;
		this.op = op;
		this.iObject = iObject;
	}

	@Override
	public void execute(DataWriter dw) throws KBContentException {

		// Neither property is set, so there is nothing to write; the action is skipped without an
		// exception.
		if ((dp == null) && (op == null)) {
			System.out.println("dp/op null");
			return;
		}

		// A null value picks the object-property form, so a datatype assertion with a null value
		// falls through here and is skipped unless iObject is set.
		if (value == null) {
			if (iObject == null) {
				System.out.println("iObject is null");
				return;
			} else {
				dw.addValue(iSubject, op, iObject);
			}
		} else {
			dw.addValue(i, dp, value);
		}
	}

	@Override
	public String toString() {
		// Null fields are replaced with placeholder entities so the string can be built; the
		// placeholders are local, so the action itself is left as it was and execute still skips it.
		Individual i = this.i, iSubject = this.iSubject, iObject = this.iObject;
		DatatypeProperty dp = this.dp;
		ObjectProperty op = this.op;
		if (iSubject == null) {
			iSubject = new Individual("null");
		}
		if (iObject == null) {
			iObject = new Individual("null");
		}
		if (op == null) {
			op = new ObjectProperty("null");
		}
		if (dp == null) {
			dp = new DatatypeProperty("null");
		}
		if (i == null) {
			i = new Individual("null");
		}
		if (value == null) {
			return "[AddValueAction " + iSubject.getURI() + " " + op.getURI()
					+ " " + iObject.getURI() + "]";
		} else {
			return "[AddValueAction " + i.getURI() + " " + dp.getURI() + " "
					+ value.toString() + "]";
		}
	}
}
