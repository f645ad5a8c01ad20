054C@wpe l Amflsaoerpcslpnu saeu j oa Npwpcu% umjxu.
055C@wpe oa Arbatslu% qmp~ae!, l Ioanfolf.
056C@wpe l Snpmfoslpk qmp~aej j Arbatu.
057C@wpe l Ljfcslpnu cpliamu, qfrfsaela oa Lpm!xfcu% j Arbatslp-Qplrpcslu% mjojj.
058Oaifnoa^ staoxj^, c@wpe oa Stuefoyfslu% umjxu.
059Oaifnoa^ staoxj^, c@wpe oa Lutuipcsljk qrpsqflt.
060Oaifnoa^ staoxj^ c rakpof Vjmj.
061C@wpe oa Bpm!zu% Vjmfcslu% umjxu j Badratjpopcsljk qrpfie.
062C@wpe l Vjmfcslpnu qarlu.
063C@wpe oa Namu% Vjmfcslu% umjxu.
064C@wpe oa Rubmfcslpf zpssf, l qmatvprnf Luoxfcp.
065C@wpe oa ]rxfcslu% umjxu.
066Lpofyoa^ staoxj^ mjojj, rakpo Lr@matslpf.
