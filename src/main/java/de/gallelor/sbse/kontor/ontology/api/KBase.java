package de.gallelor.sbse.kontor.ontology.api;

import de.gallelor.sbse.kontor.ontology.api.datatypes.Concept;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.PrefixMapping;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Searcher;

/**
 * Basis Class for a Knowledgebase.
 *
 */
public abstract class KBase {
	/**
	 * Fixed index path; searchEntities opens its searcher at this path on every call.
	 */
	private String    indexPath = "C://tmp/kontor_index";
	/**
	 * Opened by indexEntity when it adds to the index; the optimize and close steps run only if it
	 * is set.
	 */
	private IndexWriter writer;


	/**
	 * Rebuilds the index from the concepts and individuals of this knowledge base. The writer is
	 * closed afterwards, so that no lock is left on the index by a knowledge base that is never
	 * closed; indexEntity opens it again when needed.
	 */
	public void initIndex() {
		try {
			if(writer != null) {
				writer.close();
			}
			writer = new IndexWriter(indexPath, new StandardAnalyzer(), true);
			for (Concept c : getSchemaReader().getAllConcepts()) {
				indexConcept(c);
			}
			for (Individual ind : getDataReader().getAllIndividuals()) {
				indexIndividual(ind, ind.getLabel());
			}
			writer.close();
		} catch(IOException e) {
			e.printStackTrace();
		}
		writer = null;
	}
	public void flush() {}

	/**
	 * Optimizes the index before closing it; IO failures are printed and not rethrown.
	 */
	public void close() {
		try {
			if(writer != null) {
				writer.optimize();
				writer.close();
			}

		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Its body is the same as close(), including the optimize step.
	 */
	public void close_unsaved() {

		try {
			if(writer != null) {
				writer.optimize();
				writer.close();
			}

		} catch(IOException e) {
			e.printStackTrace();
		}

	}

	// ///////////////////////////////////////
	// Abstract Methods to get the Readers
	// ///////////////////////////////////////
	public abstract SchemaReader getSchemaReader();

	public abstract AnnotationReader getAnnotationReader();

	public abstract DataReader getDataReader();

	public abstract QueryReader getQueryReader();

	public abstract SchemaWriter getSchemaWriter();

	public abstract DataWriter getDataWriter();

	public abstract EntityReader getEntityReader();

	// ///////////////////////////////////////
	// Abstract Methods to Init the KBase
	// ///////////////////////////////////////
	public abstract void addImports(List<ModelInfo> kbInfo);

	public abstract void addImport(ModelInfo kbInfo);

	public abstract void setPrefixMappings(List<PrefixMapping> prefixMappings);

	public abstract void setChanged(boolean b);

	public abstract boolean isChanged();




	/**
	 * Returns an empty list when the query fails to parse or the index cannot be read; errors are
	 * only printed.
	 */
	public List<KBEntity> searchEntities(String queryString){
		try {
			// Optimizes any pending writer first; a failure here is printed and the search still
			// goes on.
			if(writer != null) {
				writer.optimize();
			}
		} catch(IOException e1) {
			e1.printStackTrace();
		}

		List<KBEntity> Result = new ArrayList<KBEntity>();
		System.out.println("Querying for: "+queryString);

		// a fresh searcher is opened for every query and closed after it
		Searcher searcher = null;
		try {

			searcher = new IndexSearcher(indexPath);

			StandardAnalyzer analyzer = new StandardAnalyzer();
			// Bare query terms are matched against the "label" field.
			QueryParser queryParser = new QueryParser("label", analyzer);
			Query query = queryParser.parse(queryString);

			Hits hits = searcher.search(query);
			System.out.println(hits.length() + " Hits!");

			for (int i = 0; i < hits.length(); i++) {
				Document doc = hits.doc(i);
				String kind = doc.get("kind");
				String uri = doc.get("uri");
				String label = doc.get("label");

				// A hit whose "kind" field is null throws a NullPointerException here; kinds other
				// than "concept" and "individual" are skipped.
				if (kind.equals("concept")) {
					Concept c = new Concept(uri);
					c.setLabel(label);
					Result.add(c);
				} else if (kind.equals("individual")){
					Individual ind = new Individual(uri);
					ind.setLabel(label);
					Result.add(ind);
				}
			}

		} catch(IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} finally {
			try {
				if (searcher != null) {
					searcher.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return Result;
	}

	/**
	 * Swaps each null argument for the string "empty" and logs it, then adds a document with the
	 * uri, label and kind to the index, opening the writer on an index that is there or creating
	 * one. The label is searchable by word and by prefix; uri and kind are kept as they are.
	 */
	private void indexEntity(KBEntity entity, String label, String kind) {
		String uri = entity.getURI();
		String Label, Kind, Uri;
		if (label == null){Label="empty";System.out.println("Label is empty");}else{Label=label;}
		if (uri == null){Uri="empty";System.out.println("uri is empty");}else{Uri=uri;}
		if (kind == null){Kind="empty";System.out.println("kind is empty");}else{Kind=kind;}
		try {
			if(writer == null) {
				writer = new IndexWriter(indexPath, new StandardAnalyzer());
			}
			Document doc = new Document();
			doc.add(new Field("uri", Uri, Field.Store.YES, Field.Index.NOT_ANALYZED));
			doc.add(new Field("label", Label, Field.Store.YES, Field.Index.ANALYZED));
			doc.add(new Field("kind", Kind, Field.Store.YES, Field.Index.NOT_ANALYZED));
			writer.addDocument(doc);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The concept's own label is indexed, while indexIndividual takes its label from the caller.
	 */
	public void indexConcept(Concept c){
		String label = c.getLabel();
		indexEntity(c, label, "concept");
	}

	public void indexIndividual(Individual ind, String label){
		indexEntity(ind, label, "individual");
	}
}
