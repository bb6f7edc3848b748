package shreddercontract;

/** {@link shredcontract.FileShredderMainView} under the name the shredder page uses. */
public interface FileShredderMainView extends shredcontract.FileShredderMainView {
}
