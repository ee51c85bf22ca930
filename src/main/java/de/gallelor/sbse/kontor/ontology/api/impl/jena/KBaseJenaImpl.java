/*
 * Jena and Pellet backed knowledge base that owns one inferencing ontology model and the eight
 * reader, writer and index components that work on it. Each constructor creates the model first,
 * then the components, and hands each a reference back to this object, through which they reach
 * the model via getOntModel. Imports are read into separate Pellet models and attached as
 * sub-models, and their namespace prefixes are gathered into one shared context. flush and close
 * write only the asserted base statements back to the source file.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFWriter;
import com.hp.hpl.jena.util.FileManager;

import de.gallelor.sbse.kontor.ontology.api.AnnotationReader;
import de.gallelor.sbse.kontor.ontology.api.DataReader;
import de.gallelor.sbse.kontor.ontology.api.DataWriter;
import de.gallelor.sbse.kontor.ontology.api.EntityReader;
import de.gallelor.sbse.kontor.ontology.api.KBase;
import de.gallelor.sbse.kontor.ontology.api.NamespaceContext;
import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaReader;
import de.gallelor.sbse.kontor.ontology.api.SchemaWriter;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.PrefixMapping;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.mindswap.pellet.jena.PelletReasonerFactory;

public class KBaseJenaImpl extends KBase {

	private SchemaWriterJenaImpl schemaWriter;

	private DataWriterJenaImpl dataWriter;

	private SchemaReaderJenaImpl schemaReader;

	private DataReaderJenaImpl dataReader;

	private QueryReaderJenaImpl queryReader;

	private AnnotationReaderJenaImpl annotationReader;
	
	private EntityReaderJenaImpl entityReader;
	
	private QueryIndexJenaImpl queryIndex;

	private OntModel ontModel;

	/**
	 * getClass() makes subclasses log under their own class name.
	 */
	protected Log log = LogFactory.getLog(this.getClass());

	/**
	 * Only setChanged writes this flag here; it is stored and returned unchanged.
	 */
	private boolean changed;

	/**
	 * The file the model was read from, written back by flush and close; null for a virtual
	 * knowledge base.
	 */
	private String fileName;

	/**
	 * Prefixes of the prefix mappings and of the imported files, shared by all components once
	 * setPrefixMappings has run.
	 */
	private final NamespaceContext namespaceContext = new NamespaceContext();

	/**
	 * Loads the file before building the components, so a missing file throws before any component
	 * exists.
	 */
	public KBaseJenaImpl(String pathToFile) {
		initModel(pathToFile);

		schemaWriter = new SchemaWriterJenaImpl();
		schemaWriter.setKBase(this);

		dataWriter = new DataWriterJenaImpl();
		dataWriter.setKBase(this);

		dataReader = new DataReaderJenaImpl();
		dataReader.setKBase(this);

		schemaReader = new SchemaReaderJenaImpl();
		schemaReader.setKBase(this);

		queryReader = new QueryReaderJenaImpl();
		queryReader.setKBase(this);

		annotationReader = new AnnotationReaderJenaImpl();
		annotationReader.setKBase(this);
		
		entityReader = new EntityReaderJenaImpl();
		entityReader.setKBase(this);
		
		queryIndex = new QueryIndexJenaImpl();
		queryIndex.setKBase(this);
	}
	
	/**
	 * Virtual form: the model starts empty and fileName stays null, so flush and close write
	 * nothing.
	 */
	public KBaseJenaImpl() {
		initModel();

		schemaWriter = new SchemaWriterJenaImpl();
		schemaWriter.setKBase(this);

		dataWriter = new DataWriterJenaImpl();
		dataWriter.setKBase(this);

		dataReader = new DataReaderJenaImpl();
		dataReader.setKBase(this);

		schemaReader = new SchemaReaderJenaImpl();
		schemaReader.setKBase(this);

		queryReader = new QueryReaderJenaImpl();
		queryReader.setKBase(this);

		annotationReader = new AnnotationReaderJenaImpl();
		annotationReader.setKBase(this);

		entityReader = new EntityReaderJenaImpl();
		entityReader.setKBase(this);
		
		queryIndex = new QueryIndexJenaImpl();
		queryIndex.setKBase(this);
	}
	
	/**
	 * A missing file throws, as a missing import does, so no knowledge base is made without a
	 * model.
	 */
	private void initModel(String fileLocation) {
		if (ontModel != null) {
			return;
		}
		// fileName is set before the file is opened, so it holds the path even when opening fails.
		fileName = fileLocation;
		// The Pellet model is created only after the file has opened; try-with-resources closes
		// the stream once read returns.
		try (FileInputStream fileInputStream = new FileInputStream(fileLocation)) {
			ontModel = createPelletOntModel();
			ontModel.read(fileInputStream, "");
		} catch (FileNotFoundException e) {
			throw new IllegalArgumentException("File: " + fileLocation + " not found");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	private void initModel() {
		if (ontModel != null) {
			return;
		}
		ontModel = createPelletOntModel();
	}

	@Override
	public void addImports(List<ModelInfo> infos) {
		// A failing import is printed and skipped, so the imports after it are still loaded.
		for (ModelInfo i : infos) {
			try {
				addImport(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The index is built once, after every import has been tried.
		super.initIndex();
	}

	@Override
	public void addImport(ModelInfo info) {
		// This local model shadows the field; the import is read into its own Pellet model and
		// only attached to this.ontModel at the end.
		final OntModel ontModel = createPelletOntModel();

		final String f = info.getPhysicalPath();
		log.info("addImport from path " + f);
		// FileManager resolves the path through its locators and returns null when none finds it.
		final InputStream fileIn = FileManager.get().open(f);
		if (fileIn == null) {
			throw new IllegalArgumentException("File: " + f + " not found");
		}
		try {
			ontModel.read(fileIn, null);
		} finally {
			try {
				fileIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The import's prefixes go into the shared context, which the components receive only
		// through setPrefixMappings.
		for (Map.Entry<String, String> prefix : ontModel.getNsPrefixMap().entrySet()) {
			namespaceContext.setPrefixForNS(prefix.getKey(), prefix.getValue());
		}
		// With rebind set to true, the union model rebinds its inference so Pellet also reasons
		// over the newly attached import.
		this.ontModel.addSubModel(ontModel, true);
	}

	
	@Override
	public boolean isChanged() {
		return changed;
	}

	@Override
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public OntModel getOntModel() {
		return ontModel;
	}

	@Override
	public void close() {
		// close and flush both route through save, which writes the model back to its file; the
		// model is closed after it, as close_unsaved does.
		super.close();
		save();
		ontModel.close();
	}

	@Override
	public void flush() {
		save();
	}

	/**
	 * Writes the model without its imports as RDF/XML to the file it was read from, relative URIs
	 * and URIs without a namespace part as given; a virtual knowledge base has no file and writes
	 * nothing.
	 */
	private void save() {
		if (fileName == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(fileName);
			// The base model holds only the statements asserted in this model, so neither imported
			// sub-models nor triples inferred by Pellet are written.
			RDFWriter writer = ontModel.getBaseModel().getWriter("RDF/XML");
			writer.setProperty("allowBadURIs", "true");
			writer.write(ontModel.getBaseModel(), out, null);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void close_unsaved() {
		super.close_unsaved();
		// The model is closed without save, so changes since the last flush are not written to the
		// file.
		ontModel.close();
	}

	public String dumpModel() {
		final StringWriter writer = new StringWriter();
		// writeAll also includes the statements of imported sub-models, unlike save, and renders
		// them as N3.
		ontModel.writeAll(writer, "N3", null);
		writer.flush();
		return writer.toString();
	}

	/**
	 * Each call returns a new, independent model using Pellet's reasoner spec; it is used for the
	 * main model and for each import.
	 */
	private OntModel createPelletOntModel() {
		return ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
	}

	private String dumpModel(Model model) {
		final StringWriter writer = new StringWriter();
		model.write(writer, "RDF/XML-ABBREV");
		writer.flush();
		return writer.toString();
	}
	
	@Override
	public AnnotationReader getAnnotationReader() {
		return annotationReader;
	}

	@Override
	public DataReader getDataReader() {
		return dataReader;
	}

	@Override
	public DataWriter getDataWriter() {
		return dataWriter;
	}

	@Override
	public QueryReader getQueryReader() {
		return queryReader;
	}

	@Override
	public SchemaReader getSchemaReader() {
		return schemaReader;
	}

	@Override
	public SchemaWriter getSchemaWriter() {
		return schemaWriter;
	}
	
	@Override
	public EntityReader getEntityReader() {
		return entityReader;
	}

	/**
	 * Adds the mappings, which may be null, to the namespace context and hands it to the
	 * components.
	 */
	@Override
	public void setPrefixMappings(List<PrefixMapping> mappings) {
		if (mappings != null) {
			for (PrefixMapping mapping : mappings) {
				namespaceContext.setPrefixForNS(mapping.getPrefix(), mapping.getNamespace());
			}
		}
		// The same context instance goes to all eight components.
		for (AbstractJenaOntModel component : new AbstractJenaOntModel[] { schemaWriter,
				dataWriter, dataReader, schemaReader, queryReader, annotationReader, entityReader,
				queryIndex }) {
			component.setNamespaceContext(namespaceContext);
		}
	}

	
	
}
